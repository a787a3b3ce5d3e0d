/*
 * Binds SearchHintFragment's history area, history container, clear control, recommendation list
 * and hot-search flow layout by id. It also keeps the target so that unbind() can null those
 * fields later. Two of the five lookups give no expected class.
 */
package com.dalnetec.ts.app.ui.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.PurchaseResult;

import elritix.io.component.widget.FlowLayout;

public class SearchHintFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind(); it records whether there is still
     * anything to clear.
     */
    private SearchHintFragment target;

    public SearchHintFragment_ViewBinding(SearchHintFragment target, View source) {
      this.target = target;

      target.mHistoryArea = PurchaseResult.findRequiredView(source
      ,R.id.container_search_history, "field 'mHistoryArea'");
      target.mHistoryContainer = PurchaseResult.findRequiredViewAsType(source
      ,R.id.group_central_search, "field 'mHistoryContainer'", LinearLayoutCompat.class);
      target.mHistoryClear = PurchaseResult.findRequiredView(source
      ,R.id.clear_search_history, "field 'mHistoryClear'");
      target.mRecommendList = PurchaseResult.findRequiredViewAsType(source
      ,R.id.recommends, "field 'mRecommendList'", RecyclerView.class);
      target.mHotContainer = PurchaseResult.findRequiredViewAsType(source
      ,R.id.flow_search_all, "field 'mHotContainer'", FlowLayout.class);
    }

	/**
	 * This binding adds no listeners; it only clears the bound view fields.
	 */
	@Override
	@CallSuper
	public void unbind() {
      SearchHintFragment target = this.target;
      // A second unbind() finds target null and returns, so repeating it does nothing. Clearing
      // this.target before the fields is what makes that hold.
      if (target == null) return;
      this.target = null;

      target.mHistoryArea = null;
      target.mHistoryContainer = null;
      target.mHistoryClear = null;
      target.mRecommendList = null;
      target.mHotContainer = null;
	}
}
