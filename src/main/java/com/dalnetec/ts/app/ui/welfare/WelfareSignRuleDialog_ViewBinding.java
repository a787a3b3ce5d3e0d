/*
 * Sets WelfareSignRuleDialog.mCloseView from a source view. The one-argument form searches the
 * dialog window's decor view, so it only finds close_view after setContentView.
 */
package com.dalnetec.ts.app.ui.welfare;

import android.view.View;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.PurchaseResult;

public class WelfareSignRuleDialog_ViewBinding implements Unbinder {
  public WelfareSignRuleDialog_ViewBinding(WelfareSignRuleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelfareSignRuleDialog_ViewBinding(WelfareSignRuleDialog target, View source) {
    target.mCloseView = PurchaseResult.findRequiredView(source, R.id.close_view, "field 'mCloseView'");
  }

  @Override
  public void unbind() {
  }
}
