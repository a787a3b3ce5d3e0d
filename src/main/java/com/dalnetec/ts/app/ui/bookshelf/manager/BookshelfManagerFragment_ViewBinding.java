/*
 * Finds the bookshelf manager's recycler view, delete control, toolbar, delete hint and select
 * toggle inside the given root view and writes each into the matching fragment field. The root is
 * the inflated layout that the fragment passes to ButterKnife.bind in onCreateView.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.PurchaseResult;

public class BookshelfManagerFragment_ViewBinding implements Unbinder {
    public BookshelfManagerFragment_ViewBinding(BookshelfManagerFragment bookshelfManagerFragment, View view) {
        bookshelfManagerFragment.mRecyclerView = PurchaseResult.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // mDelete is looked up without a class, matching its plain View field. The fragment only
        // listens for its clicks.
        bookshelfManagerFragment.mDelete = PurchaseResult.findRequiredView(view, R.id.delete, "field 'mDelete'");
        bookshelfManagerFragment.mToolbar = PurchaseResult.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        bookshelfManagerFragment.mDeleteHint = PurchaseResult.findRequiredViewAsType(view, R.id.delete_hint, "field 'mDeleteHint'", TextView.class);
        bookshelfManagerFragment.mViewSelect = PurchaseResult.findRequiredViewAsType(view, R.id.view_select, "field 'mViewSelect'", TextView.class);
    }
}
