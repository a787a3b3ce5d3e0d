/*
 * Shows a login dialog that offers Google and Facebook sign-in plus a link to the full login
 * screen. onCreate builds the social auth helper and login view model, onCreateView binds the
 * views and subscribes to the view model's login subject, and onViewCreated attaches a
 * LoginDialogClickListener to each control. A provider's result comes back through
 * onActivityResult to SocialAuthManager, which was given this fragment as its AuthView. submitForm
 * forwards a received token to the view model. showLoading and showMessage restore the buttons
 * that a click disabled.
 */
package com.evbetor.app.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.work.impl.f0_2;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.authorization.AuthView;
import com.dalnetec.ts.app.ui.authorization.SocialLoginViewModel;
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager;
import com.evbetor.app.injection.RepositoryProvider;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.book.dao.SocialAuthManager;
import app.billing.ToastUtils;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;

import java.util.HashMap;
import java.util.Objects;

public class LoginDialogFragment extends DialogFragment implements AuthView {
    public static final int DEFAULT_TYPE = 0;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public TextView otherLoginText;
    public View facebookGroup;
    public View googleGroup;
    public View facebookProgress;
    public View googleProgress;
    public View facebookButton;
    public View googleButton;

    public SocialAuthManager thirdPartyLoginHelper;
    public SocialLoginViewModel loginPresenter;

    /**
     * Re-enables both provider groups and shows both buttons instead of spinners, undoing what
     * LoginDialogClickListener sets for types 0 and 1; calling it when nothing was disabled
     * changes nothing visible.
     */
    public final void resetLoginButtons() {
        facebookGroup.setEnabled(true);
        googleGroup.setEnabled(true);

        googleProgress.setVisibility(View.GONE);
        googleButton.setVisibility(View.VISIBLE);
        facebookProgress.setVisibility(View.GONE);
        facebookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        resetLoginButtons();
    }

    @Override
    public void showMessage(String message) {
        // The buttons are restored before the toast so the user can try again after a failed
        // sign-in.
        resetLoginButtons();
        ToastUtils.showToast(requireContext(), message);
    }

    @Override
    public void submitForm(HashMap map, int i) {
        // Code 7 sends the token to the Google login and 8 to the Facebook login; any other code
        // is ignored. The map must hold a String under "token", otherwise requireNonNull throws
        // NullPointerException, and a non-String value fails the cast.
        switch (i) {
            case 7:
                loginPresenter.loginWithGoogle(Objects.requireNonNull((String) map.get("token")));
                break;
            case 8:
                loginPresenter.loginWithFacebook(Objects.requireNonNull((String) map.get("token")));
                break;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Every activity result is passed to the helper so the sign-in flow started by a click
        // receives the provider's response; super runs first to keep the fragment's default
        // dispatch.
        thirdPartyLoginHelper.handleActivityResult(i, i2, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Created here because onCreate runs before onCreateView, which adds to it; onDestroy
        // disposes it.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        thirdPartyLoginHelper = new SocialAuthManager(requireContext().getApplicationContext(), this);
        loginPresenter = new SocialLoginViewModel(RepositoryProvider.INSTANCE.provideUserRepository());
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog dialog = new Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_login, viewGroup, false);
        otherLoginText = inflate.findViewById(R.id.dialog_login_other);
        facebookGroup = inflate.findViewById(R.id.login_facebook_group);
        googleGroup = inflate.findViewById(R.id.login_google_group);
        facebookProgress = inflate.findViewById(R.id.login_facebook_progress);
        googleProgress = inflate.findViewById(R.id.login_google_progress);
        facebookButton = inflate.findViewById(R.id.login_facebook);
        googleButton = inflate.findViewById(R.id.login_google);
        // Each value emitted by the view model's login subject goes to a BookshelfManager built
        // with this fragment and 7; errors and completion use empty handlers. The subscription
        // stays in disposables until onDestroy.
        disposables.addAll(new ObservableDoOnEach(f0_2.l(loginPresenter.getLoginSubject().hide(), "hide(...)"), new BookshelfManager(this, 7),
                io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe());
        return inflate;
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        int i = getContext().getResources().getDisplayMetrics().widthPixels;
        if (!(getDialog() == null || getDialog().getWindow() == null)) {
            // Width is 80% of the screen, e.g. 1080 px gives 864 px; -2 is
            // LayoutParams.WRAP_CONTENT, so the height follows the content.
            getDialog().getWindow().setLayout((int) (i * 0.8), -2);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        otherLoginText.getPaint().setFlags(8);
        // These types match LoginDialogClickListener's switch: 0 is Google, 1 is Facebook, and 2
        // falls to the default branch that opens LoginActivity.
        googleGroup.setOnClickListener(new LoginDialogClickListener(this, 0));
        facebookGroup.setOnClickListener(new LoginDialogClickListener(this, 1));
        otherLoginText.setOnClickListener(new LoginDialogClickListener(this, 2));
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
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
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }
}
