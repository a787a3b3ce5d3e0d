/*
 * Binds PaymentActivity's toolbar, using the window's decor view when no root is given. unbind
 * does nothing, so mToolbar keeps its view reference afterwards.
 */
package com.dalnetec.ts.app.ui.payment.log;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import v1.ViewUtils;

public class PaymentActivity_ViewBinding implements Unbinder {
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    target.mToolbar = ViewUtils.findRequiredViewAsType(source, 2131297983, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
