/*
 * When the task completes, whatever its outcome, this gets the sign-in intent from the auth
 * manager's client and starts it from the fragment. The request code is fixed at 6, so the result
 * comes back to that fragment's onActivityResult.
 */
package com.dalnetec.ts.app.ui.authorization;

public final class StartActivityOnComplete implements tasks.CompletionListener {
  public final int requestCode;

  public final androidx.fragment.app.Fragment fragment;

  public final app.book.dao.SocialAuthManager authManager;

  public StartActivityOnComplete(final app.book.dao.SocialAuthManager authManager, final androidx.fragment.app.Fragment fragment) {
    this.authManager = authManager;
    this.fragment = fragment;
    this.requestCode = 6;
  }

  @Override
  public final void onComplete(final tasks.TaskOutcome task1) {
    // The cast requires signInClient to be a SignInClientFacade and throws ClassCastException
    // otherwise.
    android.content.Intent intent = ((googlesignin.SignInClientFacade) this.authManager.signInClient).signInIntent();
    this.fragment.startActivityForResult(intent, this.requestCode);
  }
}
