/*
 * Assigns WelfareDialog's cover, as an AreaClickView, and its group view from the given source
 * view, and unbind leaves both fields set.
 */
package com.evbetor.app.view;

import android.view.View;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.AreaClickView;

import binding.ViewFinder;

public class WelfareDialog_ViewBinding implements Unbinder {
  public WelfareDialog_ViewBinding(WelfareDialog target, View source) {
    target.mWelfareCover = ViewFinder.findRequiredViewAsType(source, R.id.welfare_cover, "field 'mWelfareCover'", AreaClickView.class);
    target.mWelfareGroup = ViewFinder.findRequiredView(source, R.id.welfare_group, "field 'mWelfareGroup'");
  }

  @Override
  public void unbind() {
  }
}
