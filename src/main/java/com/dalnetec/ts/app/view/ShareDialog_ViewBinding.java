/*
 * Binder paired with ShareDialog. The two-argument constructor asks for the view_wx view under the
 * given source, described as field mWX.
 */
package com.dalnetec.ts.app.view;

import android.view.View;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.PurchaseResult;

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog_ViewBinding(ShareDialog target) {
    throw null;
  }

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    PurchaseResult.findRequiredView(source, R.id.view_wx, "field 'mWX'");
    throw null;
  }

  @Override
  public void unbind() {
  }
}
