/*
 * Assigns mToolbar of LoginActivity from a layout root; the one-argument constructor uses the
 * window decor view as that root, and unbind does nothing.
 */
package com.dalnetec.ts.app.ui.authorization;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;

import v1.c_2;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.mToolbar = c_2.c(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
