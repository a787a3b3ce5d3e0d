/*
 * Shows a dialog that offers Google, Facebook or a separate login screen, and drives the sign-in
 * through two presenters. A tap on the Google or Facebook group shows that button's progress view,
 * disables the other group and asks LoginPresenter to start the provider flow. Activity results
 * are forwarded to LoginPresenter, and its third-party result arrives in onThirdPartyResult with a
 * token that is handed to BindPresenter. BindPresenter's login state and error streams, subscribed
 * in onCreateView, end in onLoginSuccess, onLoginFailed or an error toast. Presenters and the
 * disposable container are built in onCreate, before the view exists, and the subscriptions are
 * cleared in onDestroyView.
 */
package com.evbetor.app.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.authorization.BindPresenter;
import com.dalnetec.ts.app.ui.authorization.LoginActivity;
import com.dalnetec.ts.app.ui.authorization.LoginPresenter;
import com.evbetor.app.util.AccountHelper;
import com.evbetor.app.util.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import errors.ErrorMessages;
import group.deny.app.analytics.AnalyticsEvents;
import injection.AppConfigHolder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import model.TokenExpiredEvent;
import scheduler.AppSchedulers;

import java.util.HashMap;
import java.util.Objects;

/**
 * 适用于提醒用户去登录的Dialog
 */
public class CommonHintDialog extends DialogFragment implements LoginPresenter.LoginView {
    @BindView
    public TextView mLoginOther;
    @BindView
    public View mLoginFaceBookGroup;
    @BindView
    public View mLoginGoogleGroup;
    @BindView
    public View mLoginFaceBookProgress;
    @BindView
    public View mLoginGoogleProgress;
    @BindView
    public View mLoginFaceBook;
    @BindView
    public View mLoginGoogle;
    public CompositeDisposable mDisposables;
    public LoginPresenter mLoginPresenter;
    public BindPresenter mBindPresenter;

    /**
     * Optional hook run at the end of onDestroy; while it is null nothing extra runs.
     */
    public Runnable mOnDestroyCallback = null;

    public CommonHintDialog() {
    }

  public CommonHintDialog(boolean mOnDestroyCallback) {

    }

    /**
     * Receives each value from BindPresenter's login state: true closes the dialog through
     * onLoginSuccess, false only restores the buttons. A null Boolean would fail on unboxing.
     */
    private void handleLoginResult(Boolean result) throws Exception {
        if (result) {
            onLoginSuccess();
        } else {
            onLoginFailed();
        }
    }

    /**
     * Turns the event's code and message into user text through ErrorMessages and shows it as a
     * toast; the buttons are not reset here.
     */
    private void showLoginError(TokenExpiredEvent obj) throws Exception {
        ToastUtil.show(requireContext(), ErrorMessages.resolve(requireContext(), obj.code(), obj.message()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to LoginPresenter, since the provider sign-in was
        // started with this fragment as host.
        mLoginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView because subscribeEvents and onDestroyView both
        // rely on it; clear() in onDestroyView keeps the container usable if the view is built
        // again.
        mDisposables = new CompositeDisposable();
        // The presenter gets the application context and this fragment as its LoginView callback
        // target.
        mLoginPresenter = new LoginPresenter(requireContext().getApplicationContext(), this);
        mBindPresenter = new BindPresenter(AppConfigHolder.accountRepository());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.CommonDialog);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_hint, container, false);
        // Binding has to come before subscribeEvents and onViewCreated, because their handlers
        // touch the bound views.
        ButterKnife.bind(this, view);
        subscribeEvents();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops both subscriptions before the views go away, so a late login result does not reach
        // views that are no longer shown.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOnDestroyCallback != null) {
            mOnDestroyCallback.run();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: a screen 1080 pixels wide gives a window 864 pixels wide, with height following
        // the content.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        // The dialog or its window can be null, so the size is only set when both exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setLayout((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        underlineOtherLogin();
        bindClickListeners();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onThirdPartyResult(HashMap<String, String> map, int type) {
        // 7 and 8 are the login types reported back by the login presenter
        if (type == 7) {
            // requireNonNull throws NullPointerException when the map has no token rather than
            // passing null on; any other type is ignored.
            mBindPresenter.loginWithGoogle(Objects.requireNonNull(map.get("token")));
        } else if (type == 8) {
            mBindPresenter.loginWithFacebook(Objects.requireNonNull(map.get("token")));
        }
    }

    public final void subscribeEvents() {
        // Both streams are chained with the main scheduler from AppSchedulers and routed to
        // handlers that change views; the returned disposables go into mDisposables so
        // onDestroyView can stop them.
        Disposable loginState = mBindPresenter.loginState()
            .A(AppSchedulers.main())
            .j(this::handleLoginResult)
            .L();
        Disposable loginError = mBindPresenter.loginErrors()
            .A(AppSchedulers.main())
            .j(this::showLoginError)
            .L();

        mDisposables.addAll(loginState, loginError);
    }

    public final void onLoginFailed() {
        resetLoginViews();
    }

    /**
     * Order: restore buttons, record the login event, sync account data, then close the dialog.
     */
    public final void onLoginSuccess() {
        resetLoginViews();
        AnalyticsEvents.trackLogin();
        AccountHelper.syncAccount(requireContext());
        dismiss();
    }

    @Override
    public void onLoginCancel() {
        resetLoginViews();
    }

    /**
     * Undoes what either click handler did: both groups enabled, progress views hidden and
     * provider buttons shown again.
     */
    public final void resetLoginViews() {
        mLoginFaceBookGroup.setEnabled(true);
        mLoginGoogleGroup.setEnabled(true);
        mLoginGoogleProgress.setVisibility(View.GONE);
        mLoginGoogle.setVisibility(View.VISIBLE);
        mLoginFaceBookProgress.setVisibility(View.GONE);
        mLoginFaceBook.setVisibility(View.VISIBLE);
    }

    public final void bindClickListeners() {
        mLoginGoogleGroup.setOnClickListener(this::onGoogleLoginClick);
        mLoginFaceBookGroup.setOnClickListener(this::onFacebookLoginClick);
        mLoginOther.setOnClickListener(this::onOtherLoginClick);
    }

    @Override
    public void onLoginError(String cause) {
        resetLoginViews();
        ToastUtil.show(requireContext(), cause);
    }

    public final void underlineOtherLogin() {
        // setFlags replaces the whole flag set, so only the underline flag remains on this text's
        // paint.
        mLoginOther.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @SensorsDataInstrumented
    private void onGoogleLoginClick(View v) {
        // Swaps the Google button for its progress view and disables the Facebook group while this
        // provider flow runs.
        mLoginGoogleProgress.setVisibility(View.VISIBLE);
        mLoginGoogle.setVisibility(View.GONE);
        mLoginFaceBookGroup.setEnabled(false);
        mLoginPresenter.requestGoogleLogin(this, 6,
            requireContext().getApplicationContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFacebookLoginClick(View v) {
        // Mirror of the Google handler: Facebook shows progress and the Google group is disabled.
        mLoginFaceBookProgress.setVisibility(View.VISIBLE);
        mLoginFaceBook.setVisibility(View.GONE);
        mLoginGoogleGroup.setEnabled(false);
        mLoginPresenter.requestFacebookLogin(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onOtherLoginClick(View view) {
        // Opens the full login screen and closes this dialog instead of waiting for a result here.
        LoginActivity.start(requireContext());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // These lifecycle overrides only call the superclass and report the fragment state to the
        // analytics helper.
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
