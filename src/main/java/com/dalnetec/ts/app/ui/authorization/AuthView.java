package com.dalnetec.ts.app.ui.authorization;

/**
 * Callbacks a sign-in screen exposes: loading state, form submission and messages.
 */
public interface AuthView {
  /** Ends the loading state: each screen hides its progress here, e.g. when a sign-in is cancelled. */
  void showLoading();

  void submitForm(final java.util.HashMap<String, ?> param, int caller);

  void showMessage(final java.lang.String msg);
}
