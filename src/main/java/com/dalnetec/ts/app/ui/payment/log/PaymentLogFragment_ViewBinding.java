/*
 * Sets PaymentLogFragment's RecyclerView and status layout by finding each id under the given root
 * view and checking its type. The ids match the fragment's @BindView fields, and unbind leaves
 * both fields set.
 */
package com.dalnetec.ts.app.ui.payment.log;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evbetor.app.widget.NewStatusLayout;

import v1.ViewUtils;

public class PaymentLogFragment_ViewBinding implements Unbinder {
  public PaymentLogFragment_ViewBinding(PaymentLogFragment target, View source) {
    target.mRecyclerView = ViewUtils.findRequiredViewAsType(source, 2131297521, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusLayout = ViewUtils.findRequiredViewAsType(source, 2131297526, "field 'mStatusLayout'", NewStatusLayout.class);
  }

  @Override
  public void unbind() {
  }
}
