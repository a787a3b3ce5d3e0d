/*
 * Assigns ExitDialog's four bound views from a source view. The one-argument form uses the
 * window's decor view, which holds the layout once setContentView has run. Only mExitDisplay is
 * requested as a TextView. The other three stay plain Views, and only their visibility is changed.
 */
package com.dalnetec.ts.app.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.PurchaseResult;

public class ExitDialog_ViewBinding implements Unbinder {
  public ExitDialog_ViewBinding(ExitDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    target.mExitTitleGroup = PurchaseResult.findRequiredView(source, R.id.view_exit_title_group, "field 'mExitTitleGroup'");
    target.mExitTitleHint = PurchaseResult.findRequiredView(source, R.id.view_exit_title_hint, "field 'mExitTitleHint'");
    target.mExitHint = PurchaseResult.findRequiredView(source, R.id.view_cancel, "field 'mExitHint'");
    target.mExitDisplay = PurchaseResult.findRequiredViewAsType(source, R.id.view_exit_display, "field 'mExitDisplay'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
