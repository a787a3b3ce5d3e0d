package com.dalnetec.ts.app.ui.actcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

/**
 * Binds the refresh layout, the list and the status view from the inflated root. unbind() is
 * empty, so all three fields stay set afterwards.
 */
public class ActCenterFragment_ViewBinding implements Unbinder {

  public ActCenterFragment_ViewBinding(ActCenterFragment target, View source) {
    target.mViewRefresh = ViewFinder.findRequiredViewAsType(source, R.id.view_refresh, "field 'mViewRefresh'", ScrollChildSwipeRefreshLayout.class);
    target.mViewList = ViewFinder.findRequiredViewAsType(source, R.id.view_list, "field 'mViewList'", RecyclerView.class);
    target.mViewStatus = ViewFinder.findRequiredViewAsType(source, R.id.view_status, "field 'mViewStatus'", NewStatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
