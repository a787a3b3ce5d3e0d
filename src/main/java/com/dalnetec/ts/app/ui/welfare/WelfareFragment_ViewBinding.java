/*
 * Fills a WelfareFragment's view fields from an already inflated root view: each of the six ids is
 * looked up under source and stored straight into the target's field, so those fields must not be
 * private. Five lookups also pass the expected widget class. The recommend container is kept as a
 * plain View. unbind leaves every field as it was.
 */
package com.dalnetec.ts.app.ui.welfare;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;

import v1.PurchaseResult;

import elritix.io.component.widget.GridFlowLayout;

public class WelfareFragment_ViewBinding implements Unbinder {
  public WelfareFragment_ViewBinding(WelfareFragment target, View source) {
    // Each assignment is independent of the others, so their order has no effect on the result.
    target.mViewToolbar = PurchaseResult.findRequiredViewAsType(source, R.id.view_toolbar, "field 'mViewToolbar'", Toolbar.class);
    target.mViewRefresh = PurchaseResult.findRequiredViewAsType(source, R.id.view_refresh, "field 'mViewRefresh'", SwipeRefreshLayout.class);
    target.mViewList = PurchaseResult.findRequiredViewAsType(source, R.id.view_list, "field 'mViewList'", RecyclerView.class);
    target.mViewStatus = PurchaseResult.findRequiredViewAsType(source, R.id.view_status, "field 'mViewStatus'", NewStatusLayout.class);
    target.mRecommendBookList = PurchaseResult.findRequiredViewAsType(source, R.id.recommend_book_list, "field 'mRecommendBookList'", GridFlowLayout.class);
    target.mRecommendBookContainer = PurchaseResult.findRequiredView(source, R.id.recommend_books_container, "field 'mRecommendBookContainer'");
  }

  @Override
  public void unbind() {
  }
}
