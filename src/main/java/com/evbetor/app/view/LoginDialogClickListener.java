/*
 * Handles taps on the login dialog's three controls and picks the action by the type fixed at
 * construction: 0 starts Google sign-in, 1 starts Facebook sign-in, and any other value opens the
 * full login screen. It reads and changes the fragment's view fields directly, so the fragment's
 * views must already be bound.
 */
package com.evbetor.app.view;

import android.view.View;

import com.dalnetec.ts.app.ui.authorization.LoginActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.book.dao.SocialAuthManager;

public final class LoginDialogClickListener implements View.OnClickListener {
   public final int type;
   
   public final LoginDialogFragment fragment;
   
   public LoginDialogClickListener(LoginDialogFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }
   
   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            // Swap the Google button for its spinner and disable the Facebook group so a second
            // provider cannot start while this one runs; the fragment's resetLoginButtons undoes
            // this.
            fragment.googleProgress.setVisibility(View.VISIBLE);
            fragment.googleButton.setVisibility(View.GONE);
            fragment.facebookGroup.setEnabled(false);
            fragment.thirdPartyLoginHelper.signInWithGoogle(fragment.requireContext().getApplicationContext(), fragment);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         case 1:
            fragment.facebookProgress.setVisibility(View.VISIBLE);
            fragment.facebookButton.setVisibility(View.GONE);
            fragment.googleGroup.setEnabled(false);
            SocialAuthManager.logInWithReadPermissions(fragment);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
         default:
            LoginActivity.start(fragment.requireContext());
            fragment.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
      }
   }
}
