/*
 * Binds a fragment's refresh layout, list and status views into its fields by resource id,
 * searching under a root view that the caller supplies.
 */
package com.dalnetec.ts.app.ui.actcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public class ActCenterFragment_ViewBinding implements Unbinder {

  public ActCenterFragment_ViewBinding(ActCenterFragment target, View source) {
    // These ids differ from the subscribe record binding, which uses recycler_view and
    // status_layout for the same kinds of views.
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.view_refresh, "field 'refreshLayout'", ScrollChildSwipeRefreshLayout.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.view_list, "field 'recyclerView'", RecyclerView.class);
    target.statusLayout = ViewFinder.findRequiredViewAsType(source, R.id.view_status, "field 'statusLayout'", NewStatusLayout.class);
  }

  /**
   * Does nothing, so the three fields keep their views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
