/*
 * Finds the book index screen's toolbar, pull-to-refresh layout, index list, sort view and
 * download view inside a root view and writes each into the matching field of the activity. The
 * one-argument constructor uses the activity window's decor view as that root, so the activity's
 * layout must already be set for the lookups to find these views.
 */
package com.dalnetec.ts.app.ui.bookdetail.index;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.PurchaseResult;

import elritix.io.component.widget.IconTextView;

public class BookIndexActivity_ViewBinding implements Unbinder {
    public BookIndexActivity_ViewBinding(BookIndexActivity bookIndexActivity) {
        this(bookIndexActivity, bookIndexActivity.getWindow().getDecorView());
    }

    public BookIndexActivity_ViewBinding(BookIndexActivity bookIndexActivity, View view) {
        // Each lookup is given the field name as a label and the class that the field is declared
        // with.
        bookIndexActivity.mToolbar = PurchaseResult.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        bookIndexActivity.mRefreshLayout = PurchaseResult.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        bookIndexActivity.mIndexList = PurchaseResult.findRequiredViewAsType(view, R.id.index_list, "field 'mIndexList'", ListView.class);
        bookIndexActivity.mSortView = PurchaseResult.findRequiredViewAsType(view, R.id.sort, "field 'mSortView'", IconTextView.class);
        bookIndexActivity.mDownloadView = PurchaseResult.findRequiredViewAsType(view, R.id.download, "field 'mDownloadView'", IconTextView.class);
    }
}
