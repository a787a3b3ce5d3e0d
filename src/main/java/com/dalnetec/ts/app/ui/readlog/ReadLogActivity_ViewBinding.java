/*
 * Binds ReadLogActivity's toolbar, refresh layout and list from the activity's view tree. Each is
 * looked up by id with a label and its expected class.
 */
package com.dalnetec.ts.app.ui.readlog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.PurchaseResult;

public class ReadLogActivity_ViewBinding implements Unbinder {
    /**
     * Uses the window's decor view as the root, so the lookups find the views only once the
     * activity's content view has been set.
     */
    public ReadLogActivity_ViewBinding(ReadLogActivity target){
      this(target, target.getWindow().getDecorView());
    }

    public ReadLogActivity_ViewBinding(ReadLogActivity target, View source) {

      target.toolbar = PurchaseResult.findRequiredViewAsType(source
      ,R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.refreshLayout = PurchaseResult.findRequiredViewAsType(source
      ,R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
      target.recyclerView = PurchaseResult.findRequiredViewAsType(source
      ,R.id.log_list, "field 'recyclerView'", RecyclerView.class);
    }

	/**
	 * Empty, so the three fields keep their views after unbinding.
	 */
	@Override
	@CallSuper
	public void unbind() {
      
	}
}
