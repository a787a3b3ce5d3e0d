/*
 * Shows the social sign-in options and turns each provider's result into an app login. Clicks on
 * the WeChat, Twitter, Google, email, Line and Facebook views go through streams to handlers that
 * show the loading dialog and start that provider's flow, using SocialAuthClient or an Intent.
 * Provider results come back through onOAuthResult, or for WeChat through a WECHAT_LOGIN broadcast
 * to WechatLoginReceiver, and are passed to SocialSignInPresenter. Its loginResults stream then
 * ends in onLoginSuccess or handleLoginFailure. The presenter, receiver and subscriptions are set
 * up in onCreateView and onViewCreated, then torn down together in onDestroyView.
 */
package com.dalnetec.ts.app.ui.authorization;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.ts.app.LoginProviders;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.account.email.bindemail.BindOrLoginEmailActivity;
import com.dalnetec.ts.app.ui.common.ExternalWebActivity;
import com.evbetor.app.util.LoginHelper;
import com.evbetor.app.util.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import links.LegalLinks;

import model.TokenExpiredEvent;

import span.LinkSpan;

import wechat.WechatAuth;

import appconfig.AppConfigHolder;

public class SocialSignInFragment extends Fragment implements
    SocialAuthClient.Callback {

  /**
   * Assigned by SocialSignInFragment_ViewBinding during ButterKnife.bind in onCreateView.
   */
  @BindView public View mFacebook;
  @BindView public View mTwitter;
  @BindView public View mLine;
  @BindView public View mGoogle;
  @BindView public View mWechat;
  @BindView public TextView mHint;
  @BindView public TextView mLatestLogin;
  @BindView public View mEmail;
  /**
   * Created in onViewCreated and cannot be closed by touching outside; shown when a provider flow
   * starts and dismissed on a result, an error or view teardown.
   */
  public dialog.LoadingDialog loadingDialog;

  /**
   * Runs the provider auth flows and reports back through the SocialAuthClient.Callback methods
   * below; created in onCreate and released in onDestroyView.
   */
  public SocialAuthClient presenter;
  /**
   * Receives each provider's token through its signInWith methods and publishes login results and
   * messages; created and subscribed in onCreateView.
   */
  public SocialSignInPresenter wechatPresenter;
  /**
   * Filled from LoginProviders.names in onAttach.
   */
  public List<String> providers = new ArrayList<>();
  /**
   * Holds the button streams and presenter subscriptions; onDestroyView calls clear, which
   * disposes all of them but keeps the container usable when the view is created again.
   */
  public CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Registered in onCreateView and unregistered in onDestroyView, so it only gets broadcasts while
   * the view exists.
   */
  public WechatLoginReceiver wechatLoginReceiver;

  /**
   * True leads to onLoginSuccess and false to handleLoginFailure; a null Boolean would throw when
   * unboxed.
   */
  private void handleLoginResult(Boolean loggedIn) throws Exception {
    if (loggedIn) {
      onLoginSuccess();
    } else {
      handleLoginFailure();
    }
  }

  private void showToastMessage(TokenExpiredEvent event) throws Exception {
    ToastUtil.show(requireContext(), event.getMessage());
  }

  /**
   * Uses startActivity, not startActivityForResult, so the WeChat outcome does not reach
   * onActivityResult; the fragment instead listens for the WECHAT_LOGIN broadcast.
   */
  private void onWechatSignIn(Unit signal) throws Exception {
    loadingDialog.setLoadingText(getString(R.string.sign_in_with_wechat));
    loadingDialog.show();
    Intent intent = WechatAuth.createLoginIntent(getContext());
    startActivity(intent);
  }

  /**
   * The Twitter and Google flows show the loading dialog before starting; Google uses request code
   * 6, and onActivityResult sends every result back to the presenter.
   */
  private void onTwitterSignIn(Unit signal) throws Exception {
    loadingDialog.setLoadingText(getString(R.string.sign_in_with_twitter));
    loadingDialog.show();
    presenter.startTwitterAuth(requireActivity());
  }

  private void onGoogleSignIn(Unit signal) throws Exception {
    loadingDialog.setLoadingText(getString(R.string.sign_in_with_google));
    loadingDialog.show();
    presenter.startGoogleAuth(this, 6, requireContext().getApplicationContext());
  }

  /**
   * Opens the email bind-or-login screen directly, with no loading dialog.
   */
  private void onEmailSignIn(Unit signal) throws Exception {
    BindOrLoginEmailActivity.Companion.start(requireActivity());
  }

  /**
   * Line (request code 5) and Facebook start without a loading dialog; onOAuthResult shows it once
   * a token arrives.
   */
  private void onLineSignIn(Unit signal) throws Exception {
    presenter.startLineAuth(this, 5);
  }

  private void onFacebookSignIn(Unit signal) throws Exception {
    presenter.startFacebookAuth(this);
  }

  /**
   * Opens the login history dialog under the tag "login_history", then reports the click.
   */
  @SensorsDataInstrumented
  private void showLoginHistory(View v) {
    LoginHistoryDialog.newInstance().show(getFragmentManager(), "login_history");
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * Needs wechatPresenter to exist, so it is called at the end of onCreateView; both subscriptions
   * go into disposables so onDestroyView can stop them.
   */
  public final void subscribeLoginEvents() {
    Disposable loginSubscription = wechatPresenter.loginResults()
        .A(mk.a_2.b())
        .j(this::handleLoginResult)
        .L();

    Disposable eventSubscription = wechatPresenter.messages()
        .A(mk.a_2.b())
        .j(this::showToastMessage)
        .L();

    disposables.addAll(loginSubscription, eventSubscription);
  }

  @Override public void onRequestDismissed() {
    loadingDialog.dismiss();
  }

  @Override public void onErrorMessage(String errorMessage) {
    loadingDialog.dismiss();
    ToastUtil.show(requireContext(), errorMessage);
  }

  /**
   * Only resultCode RESULT_OK (-1) shows the loading dialog, and only requestCode 2 sends the
   * "code" extra to signInWithWechat; every other resultCode, such as RESULT_CANCELED (0) or 2,
   * just dismisses the dialog.
   */
  public final void handleWechatResult(int requestCode, int resultCode, Intent data) {
    switch (resultCode) {
      case Activity.RESULT_OK:
        loadingDialog.setLoadingText(getString(R.string.loading));
        loadingDialog.show();
        String wechatCode;
        switch (requestCode) {
          case 2:
            wechatCode = data.getStringExtra("code");
            wechatPresenter.signInWithWechat(wechatCode);
            break;
          case 4:
            String qq_code = data.getStringExtra("code");
            break;
          case 3:
            String openid = data.getStringExtra("openid");
            String access_token = data.getStringExtra("access_token");
            break;
        }
        break;
      case 2:
        loadingDialog.dismiss();
        break;
      default:
        loadingDialog.dismiss();
        break;
    }
  }

  /**
   * Reads the boolean "result" extra, which is false when missing, and turns it into RESULT_OK or
   * RESULT_CANCELED. It passes requestCode 2 so the WeChat branch of handleWechatResult runs with
   * this intent as data.
   */
  public class WechatLoginReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
      boolean result = intent.getBooleanExtra("result", false);
      SocialSignInFragment.this.handleWechatResult(2,
          result ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
    }
  }

  /**
   * Only dismisses the dialog; messages from the presenter reach the user through
   * showToastMessage.
   */
  public void handleLoginFailure() {
    loadingDialog.dismiss();
  }

  /**
   * Sets RESULT_OK before finishing, so the activity that started this screen can tell sign-in
   * succeeded.
   */
  public void onLoginSuccess() {
    loadingDialog.dismiss();
    group.deny.app.analytics.AnalyticsHelper.trackLoginSuccess();
    LoginHelper.notifyLoggedIn(requireContext());
    requireActivity().setResult(Activity.RESULT_OK);
    requireActivity().finish();
  }

  /**
   * Every activity result is passed to SocialAuthClient, which gets the request codes 5 and 6 used
   * when starting Line and Google.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    presenter.handleActivityResult(requestCode, resultCode, data);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    for (String p : LoginProviders.names) {
      providers.add(p);
    }
  }

  /**
   * SocialAuthClient is given the application context rather than the activity.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new SocialAuthClient(requireContext().getApplicationContext(), this);
  }

  /**
   * Order matters: views are bound, wechatPresenter is created and subscribed, the receiver is
   * registered for WECHAT_LOGIN, and only then does subscribeLoginEvents read wechatPresenter.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.social_signin_fragment, container, false);
    ButterKnife.bind(this, view);
    requireActivity().setTitle(R.string.sign_in_title);
    wechatPresenter = new SocialSignInPresenter(AppConfigHolder.get());
    wechatPresenter.subscribe();
    wechatLoginReceiver = new WechatLoginReceiver();
    IntentFilter wechatIntentFilter = new IntentFilter();
    wechatIntentFilter.addAction("WECHAT_LOGIN");
    x0.a_2.b(requireContext()).c(wechatLoginReceiver, wechatIntentFilter);

    subscribeLoginEvents();
    return view;
  }

  /**
   * Reverses the setup in onCreateView and onViewCreated; wechatPresenter is checked for null
   * before unsubscribe, while the other members are used without a check.
   */
  @Override public void onDestroyView() {
    loadingDialog.dismiss();
    presenter.release();
    super.onDestroyView();
    if (wechatPresenter != null) {
      wechatPresenter.unsubscribe();
    }
    disposables.clear();
    x0.a_2.b(requireContext()).e(wechatLoginReceiver);
  }

  /**
   * Builds the loading dialog, the clickable legal links in the hint, the provider button streams
   * and the underlined latest-login link.
   */
  @Override
  @SensorsDataInstrumented
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadingDialog = new dialog.LoadingDialog(getContext());
    loadingDialog.setCanceledOnTouchOutside(false);

    final String hintString = getString(R.string.signin_hit);
    SpannableStringBuilder spannableString = new SpannableStringBuilder(hintString);
    LinkSpan clickableSpan1 = new LinkSpan(0xFF0001B7, 0xFF0001B7, true) {
      @SensorsDataInstrumented
      @Override public void onClick(View widget) {
        ExternalWebActivity.start(requireContext(), LegalLinks.agreementUrl, "");
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
      }
    };
    LinkSpan clickableSpan2 = new LinkSpan(0xFF0001B7, 0xFF0001B7, true) {
      @SensorsDataInstrumented
      @Override public void onClick(View widget) {
        ExternalWebActivity.start(requireContext(), LegalLinks.policyUrl, "");
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
      }
    };
    // Offsets are fixed character indexes into signin_hit: the agreement link covers indexes 11 to
    // 14 (end 15 is exclusive), and the policy link runs from 16 to the end. Rewording the string
    // means changing them, and a string shorter than 15 makes setSpan throw.
    spannableString.setSpan(clickableSpan1, 11, 15, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(
        clickableSpan2, 16, hintString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    // LinkMovementMethod is what passes taps on the hint text to the LinkSpan onClick handlers.
    mHint.setMovementMethod(LinkMovementMethod.getInstance());
    mHint.setText(spannableString);

    // Each provider view gets the same stream shape, ending in its own sign-in handler, and each
    // Disposable is added to disposables.
    Disposable weChatDisposable = cg.a_2.a(mWechat)
        .U(300, TimeUnit.MILLISECONDS)
        .A(mk.a_2.b())
        .M(this::onWechatSignIn);
    disposables.add(weChatDisposable);

    Disposable twitterDisposable = cg.a_2.a(mTwitter)
        .U(300, TimeUnit.MILLISECONDS)
        .A(mk.a_2.b())
        .M(this::onTwitterSignIn);
    disposables.add(twitterDisposable);

    kb.b_2.m().g(requireContext());
    // The Google view is made visible here whatever its layout setting is.
    mGoogle.setVisibility(View.VISIBLE);
    Disposable googleDisposable = cg.a_2.a(mGoogle)
        .U(300, TimeUnit.MILLISECONDS)
        .A(mk.a_2.b())
        .M(this::onGoogleSignIn);
    disposables.add(googleDisposable);

    Disposable emailDisposable = cg.a_2.a(mEmail)
        .U(300, TimeUnit.MILLISECONDS)
        .A(mk.a_2.b())
        .M(this::onEmailSignIn);
    disposables.add(emailDisposable);

    Disposable lineDisposable = cg.a_2.a(mLine)
        .U(300, TimeUnit.MILLISECONDS)
        .A(mk.a_2.b())
        .M(this::onLineSignIn);
    disposables.add(lineDisposable);

    Disposable facebookDisposable =
        cg.a_2.a(mFacebook)
            .U(300, TimeUnit.MILLISECONDS)
            .A(mk.a_2.b())
            .M(this::onFacebookSignIn);
    disposables.add(facebookDisposable);

    // Underlines the whole latest-login text so it reads as a link.
    SpannableStringBuilder tempStringBuilder =
        new SpannableStringBuilder(getString(R.string.signin_latest_login));
    tempStringBuilder.setSpan(new UnderlineSpan(), 0, tempStringBuilder.length(),
        SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
    mLatestLogin.setText(tempStringBuilder);

    mLatestLogin.setOnClickListener(this::showLoginHistory);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  /**
   * Shows the loading dialog, then dispatches on method: 7 sends the Line "token", 8 the Facebook
   * "token", 9 four Twitter values, and 16 the Google "token". A missing key gives null from
   * HashMap.get, which is passed on as is.
   */
  @Override
  public void onOAuthResult(HashMap<String, String> data, int method) {
    loadingDialog.setLoadingText(getString(R.string.loading));
    loadingDialog.show();
    switch (method) {
      case 7:
        String lineToken = data.get("token");
        wechatPresenter.signInWithLine(lineToken);
        break;
      case 8:
        String facebook_json_user_info = data.get("token");
        wechatPresenter.signInWithFacebook(facebook_json_user_info);
        break;
      case 9:
        String accessToken = data.get("accessToken");
        String userId = data.get("userId");
        String screenName = data.get("screenName");
        String secret = data.get("secretToken");
        wechatPresenter.signInWithTwitter(accessToken, userId, screenName, secret);
        break;
      case 16:
        String googleToken = data.get("token");
        wechatPresenter.signInWithGoogle(googleToken);
        break;
    }
  }

  /**
   * This override and the three after it call super, then report the lifecycle change to Sensors
   * Data fragment tracking.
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
