/*
 * Drives a phone-number sign-in screen that works in three steps held in the mode field. In
 * SELECT_MODE, only the phone is entered, and submit asks the presenter to check it. The
 * AuthorizationView callbacks showLoginMode and showRegisterMode then reveal the password or
 * register areas, and onSubmit branches on mode to call login or register. Editing the phone while
 * in login or register mode sends the form back to SELECT_MODE. Views are bound in onCreateView,
 * the presenter is created and subscribed in onViewCreated, and it is unsubscribed in
 * onDestroyView.
 */
package com.dalnetec.ts.app.ui.authorization;

import appconfig.AppConfigHolder;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetec.ts.app.R;
import com.google.android.material.snackbar.Snackbar;
import com.evbetor.app.util.KeyboardUtils;
import com.evbetor.app.util.LoginHelper;
import com.evbetor.app.widget.CountDownChronometer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.concurrent.TimeUnit;

import validation.PhoneValidator;

public class AuthorizationFragment extends Fragment
    implements AuthorizationPresenter.AuthorizationView {
  /**
   * Assigned by AuthorizationFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and
   * set back to null by its unbind.
   */
  @BindView public EditText mPhone;
  @BindView public Button mSubmit;
  @BindView public EditText mPassword;
  @BindView public View mPasswordArea;
  @BindView public View mRegisterArea;
  @BindView public EditText mNickname;
  @BindView public TextView mCode;
  @BindView public View mGetPassword;
  @BindView public CountDownChronometer mChronometer;
  @BindView public ImageView mPasswordToggle;

  /**
   * Created in onViewCreated with this fragment as its view; onDestroyView calls unsubscribe on
   * it.
   */
  public AuthorizationPresenter presenter;
  /**
   * Created in onCreateView; onRequestFailed and onRegisterSuccess dismiss it.
   */
  public dialog.LoadingDialog loadingDialog;

  /**
   * True while the password is shown as plain text; starts false, matching a masked field, and
   * only onPasswordToggle flips it.
   */
  public boolean passwordVisible = false;

  /**
   * Filter for the phone text stream that only looks at mode: it lets edits through in login or
   * register mode and drops them in SELECT_MODE, so resetMode does not rerun while already on the
   * phone step.
   */
  private boolean isModeSelected(dg.e_2 value) throws Exception {
    return mode != SELECT_MODE;
  }

  /**
   * Returns to the phone step by hiding both extra areas and setting mode so the next submit runs
   * checkPhone again; getActivity can return null when the fragment is detached, so the title is
   * set only when attached.
   */
  private void resetMode(dg.e_2 value) throws Exception {
    mPasswordArea.setVisibility(View.GONE);
    mRegisterArea.setVisibility(View.GONE);
    mSubmit.setText(getString(R.string.sign_in));
    if (getActivity() != null) {
      getActivity().setTitle(getString(R.string.get_verification_code));
    }
    mode = SELECT_MODE;
  }

  /**
   * Sets mode before anything else so the next onSubmit takes the login branch; resetForm clears
   * any leftover password or code before focus moves to the password.
   */
  @Override public void showLoginMode() {
    mode = LOGIN_MODE;
    mPasswordArea.setVisibility(View.VISIBLE);
    mSubmit.setText("\u767b\u5f55");
    requireActivity().setTitle("\u767b\u5f55");
    resetForm();
    mPassword.requestFocus();
  }

  /**
   * Same as login mode, except both the password and register areas become visible, so nickname
   * and code can be entered.
   */
  @Override public void showRegisterMode() {
    mode = REGISTER_MODE;
    mPasswordArea.setVisibility(View.VISIBLE);
    mRegisterArea.setVisibility(View.VISIBLE);
    mSubmit.setText("\u6ce8\u518c\u4e3a\u4f1a\u5458");
    requireActivity().setTitle("\u6ce8\u518c");
    resetForm();
    mPassword.requestFocus();
  }

  /**
   * Clears every entry except the phone, so the number survives a mode change; the countdown is
   * stopped and re-enabled so a new code can be requested at once.
   */
  public final void resetForm() {
    mPassword.getText().clear();
    mNickname.getText().clear();
    mCode.setText("");
    mChronometer.stopCountDown();
    mChronometer.setEnabled(true);
    mChronometer.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
  }

  /**
   * Dismisses the loading dialog first so the error message is not hidden behind it.
   */
  @Override public void onRequestFailed(String message) {
    loadingDialog.dismiss();
    showErrorMessage(message);
  }

  /**
   * Hides the soft keyboard so it does not cover the Snackbar; LENGTH_INDEFINITE keeps the message
   * up until its dismiss action is tapped.
   */
  @Override public void showErrorMessage(String errorMessage) {
    KeyboardUtils.setSoftInputVisible(getView(), false);
    Snackbar snackbar = Snackbar.make(mPhone, errorMessage, Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction(getString(R.string.dismiss),
        view -> dismissSnackbar(snackbar, view));
    snackbar.P();
  }

  /**
   * Reports the login through LoginHelper, then closes the whole hosting activity, not just this
   * fragment.
   */
  @Override public void onRegisterSuccess() {
    LoginHelper.notifyLoggedIn(requireContext());
    loadingDialog.dismiss();
    requireActivity().finish();
  }

  /**
   * Sends a code only for a phone that passes PhoneValidator, and disables the tapped view so it
   * cannot be resent during the countdown; the listener set in onViewCreated re-enables it.
   */
  @OnClick
  public void onChronometer(View view) {
    String phone = mPhone.getText().toString();
    if (PhoneValidator.isValid(phone)) {
      presenter.sendVerificationCode(phone);
      view.setEnabled(false);
      // Deadline is an absolute time: now + 120_000 ms, so a tap at time T counts down to T + 2
      // minutes.
      mChronometer.setTime(System.currentTimeMillis() + 120_000);
      mChronometer.startCountDown();
    } else {
      showErrorMessage(getString(R.string.phone_error));
    }
  }

  /**
   * Binding must come before any use of the fields, since onViewCreated and all the handlers read
   * them.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.authorization_fragment, container, false);
    ButterKnife.bind(this, view);
    loadingDialog = new dialog.LoadingDialog(getContext());
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    presenter.unsubscribe();
  }

  /**
   * If the password is visible, the masking transformation is put back; if not, null removes
   * masking. The icon is set to match the new state before the flag flips.
   */
  @OnClick
  public void onPasswordToggle(View view) {
    if (passwordVisible) {
      mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
      mPasswordToggle.setImageResource(R.drawable.ic_password_invisiable);
    } else {
      mPassword.setTransformationMethod(null);
      mPasswordToggle.setImageResource(R.drawable.ic_password_visiable);
    }
    passwordVisible = !passwordVisible;
  }

  /**
   * Branches on mode; each failed check shows its own message and returns before any presenter
   * call, and only the first failed check in a branch is reported.
   */
  @OnClick
  public void onSubmit(View view) {
    String phone = mPhone.getText().toString();
    String password;
    if (mode == SELECT_MODE) {
      if (PhoneValidator.isValid(phone)) {
        presenter.checkPhone(phone);
      } else {
        showErrorMessage(getString(R.string.phone_error_information));
      }
    } else if (mode == LOGIN_MODE) {
      password = mPassword.getText().toString().trim();
      if (TextUtils.isEmpty(password)) {
        showErrorMessage(getString(R.string.login_empty_password));
        return;
      }
      presenter.login(phone, password);
    } else if (mode == REGISTER_MODE) {
      password = mPassword.getText().toString().trim();
      String nickname = mNickname.getText().toString().trim();
      String code = mCode.getText().toString().trim();

      // The trimmed password must be 6 to 16 characters: "abc12" (5) and a 17-character password
      // are rejected, while "abc123" passes.
      if (TextUtils.isEmpty(password) || password.length() > 16 || password.length() < 6) {
        showErrorMessage(getString(R.string.password_error_information));
        return;
      }

      // matches needs the whole string to fit, and ^\d+.* fits any text that starts with a digit:
      // "9lives" is rejected, "lives9" is accepted.
      if (TextUtils.isEmpty(nickname) || nickname.matches("^\\d+.*")) {
        showErrorMessage(getString(R.string.nickname_error_information));
        return;
      }

      if (TextUtils.isEmpty(code)) {
        showErrorMessage(getString(R.string.code_error_information));
        return;
      }

      presenter.register(phone, password, nickname, code);
    }
  }

  /**
   * The current step; resetMode, showLoginMode and showRegisterMode write it, and onSubmit and
   * isModeSelected read it.
   */
  public int mode = SELECT_MODE;

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Created here rather than in onCreate, so it exists only while the view does, matching
    // unsubscribe in onDestroyView.
    presenter = new AuthorizationPresenter(AppConfigHolder.get(), this);
    presenter.subscribe();

    // Both the finish callback and a tick with getTime() == 0 re-enable the chronometer and change
    // its label, so a new code can be requested once time runs out.
    mChronometer.setOnChronometerTickListener(
        new CountDownChronometer.OnCountDownTickListener() {
          @Override public void onFinish(CountDownChronometer chronometer) {
            chronometer.setEnabled(true);
            chronometer.setText(getString(R.string.send_verification_code_again));
          }

          @Override public void onTick(CountDownChronometer chronometer) {
            boolean reachZero = chronometer.getTime() == 0;
            if (reachZero) {
              chronometer.setEnabled(true);
              chronometer.setText(getString(R.string.send_verification_code_again));
            }
          }
        }
    );

    // Editing the phone number again returns to the phone entry step
    dg.a_2.a(mPhone)
        .J(1)
        .l(this::isModeSelected)
        .d(300, TimeUnit.MILLISECONDS, mk.a_2.b())
        .j(this::resetMode)
        .L();
    // Reports view creation to Sensors Data auto-tracking after all setup is done.
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  /**
   * Action for the error Snackbar; the tap is then reported as a view click to Sensors Data.
   */
  @SensorsDataInstrumented
  public static void dismissSnackbar(Snackbar snackbar, View view) {
    snackbar.v();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Mode values are only compared with ==, so they just need to be distinct.
   */
  private static final int SELECT_MODE = -1;
  private static final int REGISTER_MODE = 0;
  private static final int LOGIN_MODE = 1;

  /**
   * This override and the three after it call super first, then pass the lifecycle change to
   * Sensors Data fragment tracking.
   */
  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  @SensorsDataInstrumented
  public void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }
}
