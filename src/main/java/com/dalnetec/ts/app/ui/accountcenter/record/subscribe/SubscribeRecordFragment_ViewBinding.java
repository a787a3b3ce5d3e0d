/*
 * Looks up the fragment's list and status views by resource id under the given root view and
 * stores them in the fragment's fields. The unbind method does nothing, so those fields keep their
 * views.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;

public class SubscribeRecordFragment_ViewBinding implements Unbinder {

  /**
   * There is no decor-view constructor here, so the caller must pass the fragment's own root view.
   */
  public SubscribeRecordFragment_ViewBinding(SubscribeRecordFragment target, View source) {
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.statusLayout = ViewFinder.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", NewStatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
