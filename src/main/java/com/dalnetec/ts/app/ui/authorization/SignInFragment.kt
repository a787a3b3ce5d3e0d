/*
 * Runs the social sign-in screen. Throttled click streams for WeChat, Google, email, Line and
 * Facebook go to LoginResultConsumer handlers, and login outcomes come back from
 * viewModel.loginSubject. Sign-in activity results go to SocialAuthManager, which calls back
 * through showLoading, showMessage or submitForm, and submitForm sends the token to the view model
 * by auth type. The lifecycle order matters: authHelper is created in onCreate, views and
 * viewModel in onCreateView, and loadingDialog in onViewCreated. onDestroyView tears down the
 * dialog, the Facebook callback, the view model, the subscriptions and the "WECHAT_LOGIN"
 * receiver.
 */
package com.dalnetec.ts.app.ui.authorization

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.appcompat.app.h0_2
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.impl.f0_2
import app.book.dao.SocialAuthManager
import com.dalnetec.ts.app.LoginScopes
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.SwitchClickListener
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import cg.RxView
import com.evbetor.app.injection.RepositoryProvider as Injection
import v6.LoadingDialog
import io.reactivex.internal.observers.LambdaObserver
import app.billing.ToastUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Implements AuthView so SocialAuthManager can report results back here through submitForm, showMessage
 * and showLoading.
 */
class SignInFragment : Fragment(), AuthView {
    companion object {
        // 常量
        const val NOT_SET = 0

        /**
         * 处理微信登录广播带回的结果
         */
        @JvmStatic
        fun handleWeChatResult(fragment: SignInFragment, resultCode: Int, data: Intent?) {
            // Needs loadingDialog and viewModel already set up, so it must not run before
            // onViewCreated. A RESULT_OK intent must carry a "code" string extra, or the !!
            // throws. Every other result code, 2 included, only dismisses the dialog.
            with(fragment) {
                if (resultCode == Activity.RESULT_OK) {

                    loadingDialog.message = getString(R.string.login_page_loading)
                    loadingDialog.show()
                    val code = data?.getStringExtra("code")
                    viewModel.doWeChatLogin(code!!)
                } else if (resultCode == 2) {

                    loadingDialog.dismiss()
                } else {

                    loadingDialog.dismiss()
                }
            }
        }
    }


    /**
     * 登录或注册逻辑辅助类
     */
    lateinit var authHelper: SocialAuthManager

    /**
     * Rebuilt in each onCreateView and disposed in onDestroyView; the isInitialized check there
     * covers a view that failed before assignment.
     */
    lateinit var viewModel: SocialLoginViewModel

    /**
     * Created in onViewCreated. handleWeChatResult, the AuthView callbacks and onDestroyView all
     * touch it, so none may run before that point.
     */
    lateinit var loadingDialog: LoadingDialog

    lateinit var facebookButton: View
    lateinit var lineButton: View
    lateinit var googleButton: View
    lateinit var wechatButton: View
    lateinit var terms_hint: TextView
    lateinit var historyLink: TextView
    lateinit var emailButton: View

    /**
     * clear() in onDestroyView empties it but keeps it usable, so a recreated view can add new
     * subscriptions.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    val scopes = ArrayList<String>()

    lateinit var wechatReceiver: h0_2

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Adds the first entry of LoginScopes.SCOPES each time onAttach runs.
        scopes.add(LoginScopes.SCOPES[0])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SocialAuthManager gets this fragment as its listener, so its AuthView callbacks land in this
        // class.
        authHelper = SocialAuthManager(requireContext().applicationContext, this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.sign_in_frag, container, false)

        // Each id must exist in sign_in_frag, or the !! throws while the view is being created.
        facebookButton = view.findViewById(R.id.login_facebook)!!
        lineButton = view.findViewById(R.id.login_line)!!
        googleButton = view.findViewById(R.id.login_google)!!
        wechatButton = view.findViewById(R.id.login_wechat)!!
        terms_hint = view.findViewById(R.id.login_hint)!!
        historyLink = view.findViewById(R.id.login_history)!!
        emailButton = view.findViewById(R.id.login_email)!!

        requireActivity().setTitle(R.string.login_page_title)


        // A fresh view model is built on every view creation from the auth repository.
        viewModel = Injection.provideAuthRepository().run {
            SocialLoginViewModel(this)
        }

        wechatReceiver = h0_2(this, 4)

        // The receiver is registered for the view's lifetime and unregistered in onDestroyView;
        // both use the same LocalBroadcastManager.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(wechatReceiver, IntentFilter().apply {
            addAction("WECHAT_LOGIN")
        })

        val hidden = f0_2.l(viewModel.loginSubject.hide(), "hide(...)")
        // Each item from loginSubject reaches LoginResultConsumer index 5 as a side effect. The
        // error, complete and after-terminate hooks do nothing, and the disposable is kept so
        // onDestroyView can cut it off.
        val disposable = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            hidden,
            LoginResultConsumer(this, 5),
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        disposables.addAll(disposable)
        return view
    }


    override fun onDestroyView() {
        loadingDialog.dismiss()
        // Unregisters this screen's CallbackManager so LoginManager stops sending Facebook results
        // to a view that is going away.
        LoginManager.getInstance().unregisterCallback(authHelper.callbackManager as CallbackManager)
        super.onDestroyView()
        if (::viewModel.isInitialized) {
            viewModel.dispose()
        }
        disposables.clear()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(wechatReceiver)

    }

    override fun onViewCreated(@NonNull view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Touches outside the dialog do not close it, so only code paths such as showMessage or
        // handleWeChatResult dismiss it.
        loadingDialog = LoadingDialog(context).apply {
            setCanceledOnTouchOutside(false)
        }
        val hintText = getString(R.string.login_terms_hint)
        val hint = SpannableStringBuilder(hintText).apply {
            // The span offsets are fixed, so login_terms_hint must keep this layout in every
            // locale. For a 30-character hint, link 0 covers indices 10–15, index 16 is plain, and
            // link 1 covers 17–29. A hint shorter than 17 characters makes setSpan throw.
            setSpan(WebLinkClickListener(this@SignInFragment, 0),
                10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(WebLinkClickListener(this@SignInFragment, 1),
                17, hintText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, the TextView would not deliver taps to the clickable spans.
        terms_hint.movementMethod = LinkMovementMethod.getInstance()
        terms_hint.text = hint

        // All five button observers share these no-op hooks and differ only in the consumer index.
        val onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING
        val onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION
        val onSubscribe = io.reactivex.internal.functions.Functions.emptyConsumer<Any>()

        // 微信登录
        val wechatClicks = RxView.clicks(wechatButton)
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .observeOn(app.ui.MainThread.scheduler())
        // The LoginResultConsumer index selects the handler: 0 WeChat, 1 Google, 2 email, 3 Line,
        // 4 Facebook, and 5 for the login results above. The indices must stay distinct.
        val wechatObserver = LambdaObserver(LoginResultConsumer(this, 0), onError, onComplete, onSubscribe)
        wechatClicks.subscribe(wechatObserver)
        disposables.add(wechatObserver)

        // Google登录
        com.google.android.gms.common.GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(requireContext(), com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        googleButton.visibility = View.VISIBLE

        val googleClicks = RxView.clicks(googleButton)
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .observeOn(app.ui.MainThread.scheduler())
        val googleObserver = LambdaObserver(LoginResultConsumer(this, 1), onError, onComplete, onSubscribe)
        googleClicks.subscribe(googleObserver)
        disposables.add(googleObserver)


        // 使用Email注册登录
        val emailClicks = RxView.clicks(emailButton)
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .observeOn(app.ui.MainThread.scheduler())
        val emailObserver = LambdaObserver(LoginResultConsumer(this, 2), onError, onComplete, onSubscribe)
        emailClicks.subscribe(emailObserver)
        disposables.add(emailObserver)


        // Line登录
        val lineClicks = RxView.clicks(lineButton)
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .observeOn(app.ui.MainThread.scheduler())
        val lineObserver = LambdaObserver(LoginResultConsumer(this, 3), onError, onComplete, onSubscribe)
        lineClicks.subscribe(lineObserver)
        disposables.add(lineObserver)


        // Facebook登录
        val facebookClicks = RxView.clicks(facebookButton)
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .observeOn(app.ui.MainThread.scheduler())
        val facebookObserver = LambdaObserver(LoginResultConsumer(this, 4), onError, onComplete, onSubscribe)
        facebookClicks.subscribe(facebookObserver)
        disposables.add(facebookObserver)


        // 登录历史
        val history = SpannableStringBuilder(getString(R.string.login_history)).run {
            // The underline spans the whole history text, from 0 to its length.
            setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            this
        }
        historyLink.text = history
        historyLink.setOnClickListener(SwitchClickListener(this, 2))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards sign-in results to SocialAuthManager, which ends in submitForm or showMessage.
        authHelper.handleActivityResult(requestCode, resultCode, data)
    }

    override fun showLoading() {
        // FacebookLoginCallback calls this on cancel.
        loadingDialog.dismiss()
    }

    override fun showMessage(msg: String) {
        // Dismisses the dialog before the toast so a failed sign-in does not leave the screen
        // blocked.
        loadingDialog.dismiss()
        ToastUtils.showToast(requireContext(), msg)
    }

    override fun submitForm(map: HashMap<String, *>, authType: Int) {
        // The dialog stays up until a later callback dismisses it. An authType outside 7, 8, 9 and
        // 16 shows it with no login call. Each listed key must hold a String; a missing key gives
        // null and the cast throws. Type 9 needs four keys: accessToken, userId, screenName and
        // secretToken.
        loadingDialog.message = getString(R.string.login_page_loading)
        loadingDialog.show()
        when (authType) {
            7 ->
                viewModel.loginWithGoogle(map["token"] as String)
            8 ->
                viewModel.loginWithFacebook(map["token"] as String)
            9 -> {
                viewModel.doTwitterLogin(map["accessToken"] as String,
                    map["userId"] as String,
                    map["screenName"] as String,
                    map["secretToken"] as String)
            }
            16 ->
                viewModel.doLineLogin(map["token"] as String)
        }
    }
}
