/*
 * Assigns BoutiqueFragment's list, status layout and toolbar by finding each id under the given
 * source view and checking its type. Only the two-argument constructor exists, so the caller
 * always supplies the root.
 */
package com.dalnetec.ts.app.ui.boutique;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evbetor.app.widget.NewStatusLayout;

import v1.PurchaseResult;

public class BoutiqueFragment_ViewBinding implements Unbinder {
  public BoutiqueFragment_ViewBinding(BoutiqueFragment target, View source) {
    target.mViewList = PurchaseResult.findRequiredViewAsType(source, 2131296646, "field 'mViewList'", RecyclerView.class);
    target.mViewStatus = PurchaseResult.findRequiredViewAsType(source, 2131296645, "field 'mViewStatus'", NewStatusLayout.class);
    // This toolbar uses the same id as the one in PaymentActivity's layout.
    target.mToolbar = PurchaseResult.findRequiredViewAsType(source, 2131297983, "field 'mToolbar'", Toolbar.class);
  }
}
