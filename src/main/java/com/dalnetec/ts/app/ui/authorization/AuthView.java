package com.dalnetec.ts.app.ui.authorization;

/**
 * Callbacks a sign-in screen exposes: loading state, form submission and messages.
 */
public interface AuthView {
  void showLoading();

  void submitForm(final java.util.HashMap<String, ?> param, int caller);

  void showMessage(final java.lang.String msg);
}
