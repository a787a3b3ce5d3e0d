/*
 * Connects AuthorizationFragment to its inflated layout. The constructor assigns each annotated
 * field from the source view by resource id, and it attaches click listeners to the password
 * toggle, chronometer and submit views that call the fragment's handlers. unbind clears all of
 * this so the fragment no longer holds views after its layout goes away.
 */
package com.dalnetec.ts.app.ui.authorization;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.CountDownChronometer;

import v1.b_2;
import v1.c_2;

public class AuthorizationFragment_ViewBinding implements Unbinder {
  /**
   * Views with listeners are kept here only so unbind can detach them.
   */
  public View passwordToggleView;
  public View chronometerView;
  public View submitView;
  private AuthorizationFragment target;

  /**
   * For each view with a handler, one view is used both to fill the field and to attach a listener
   * whose b method calls the matching fragment method.
   */
  public AuthorizationFragment_ViewBinding(final AuthorizationFragment target, View source) {
    this.target = target;
    target.mCode = c_2.c(source, R.id.code, "field 'mCode'", TextView.class);
    target.mNickname = c_2.c(source, R.id.nickname, "field 'mNickname'", EditText.class);
    target.mPassword = c_2.c(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mPasswordArea = c_2.b(source, R.id.password_area, "field 'mPasswordArea'");
    View view = c_2.b(source, R.id.password_toggle,
        "field 'mPasswordToggle' and method 'onPasswordToggle'");
    target.mPasswordToggle =
        c_2.a(view, R.id.password_toggle, "field 'mPasswordToggle'", ImageView.class);
    passwordToggleView = view;
    view.setOnClickListener(new b_2() {
      @Override public void b(View v) {
        target.onPasswordToggle(v);
      }
    });
    target.mPhone = c_2.c(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mRegisterArea = c_2.b(source, R.id.register_area, "field 'mRegisterArea'");
    view = c_2.b(source, R.id.chronometer, "field 'mChronometer' and method 'onChronometer'");
    target.mChronometer =
        c_2.a(view, R.id.chronometer, "field 'mChronometer'", CountDownChronometer.class);
    chronometerView = view;
    view.setOnClickListener(new b_2() {
      @Override public void b(View v) {
        target.onChronometer(v);
      }
    });
    view = c_2.b(source, R.id.submit, "field 'mSubmit' and method 'onSubmit'");
    target.mSubmit = c_2.a(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new b_2() {
      @Override public void b(View v) {
        target.onSubmit(v);
      }
    });
    target.mGetPassword = c_2.b(source, R.id.get_password, "field 'mGetPassword'");
  }

  /**
   * Clears target first, so a second unbind returns early and does not touch the already-null view
   * fields; then every bound field is set to null and each of the three listeners is removed.
   */
  @Override
  public void unbind() {
    AuthorizationFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.mCode = null;
    target.mNickname = null;
    target.mPassword = null;
    target.mPasswordArea = null;
    target.mPasswordToggle = null;
    target.mPhone = null;
    target.mRegisterArea = null;
    target.mChronometer = null;
    target.mSubmit = null;
    target.mGetPassword = null;

    passwordToggleView.setOnClickListener(null);
    passwordToggleView = null;
    chronometerView.setOnClickListener(null);
    chronometerView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
