/*
 * Binds the activity's toolbar into its mToolbar field when constructed, looking it up by resource
 * id under a root view.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import binding.ViewFinder;

import com.dalnetec.ts.app.R;

public class SubscribeRecordActivity_ViewBinding implements Unbinder {

  public SubscribeRecordActivity_ViewBinding(SubscribeRecordActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeRecordActivity_ViewBinding(SubscribeRecordActivity target, View source) {
    target.mToolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
