/*
 * Shows which third-party sign-in platforms the user's account is linked to and lets the user link
 * one that is not yet linked. onAttach asks the view model for the account info and onViewCreated
 * subscribes to messageSubject, which rebuilds the list of platform rows on every success. Tapping
 * an unlinked row starts that platform's sign-in through SocialAuthManager. Its results come back
 * through onActivityResult and submitForm, or through handleWechatResult for WeChat. Bind and
 * unbind progress travels on bindStateSubject and unbindStateSubject and is shown in the single
 * shared LoadingDialog.
 */
package com.dalnetec.ts.app.ui.account.bind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.h0_2
import androidx.recyclerview.widget.LinearLayoutManager
import broadcast.LocalBroadcasts
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.authorization.AuthView
import com.dalnetec.ts.app.wxapi.WXEntryActivity
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.common.transform.CompletableTransform
import com.elritix.data.UserDataRepository
import app.ui.binding.BindListBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import domain.ComponentLoading
import domain.ErrorState
import domain.SuccessState
import errors.ErrorMessages
import group.deny.app.reader.ReactiveUtils
import app.model.AccountItem
import app.model.BindAccount
import settings.SettingKey
import settings.SettingsManager
import app.book.dao.SocialAuthManager
import ui.status.StatusPresenter
import util.DisplayUtil
import v6.LoadingDialog

class BindFragment : BaseVbFragment<BindListBinding>(), AuthView {

    /**
     * Built on first use and exposed through getAdapter, so callers outside the fragment work on
     * the same adapter as the list.
     */
    private val mAdapter: BindAdapter by lazy {
        BindAdapter()
    }

    override fun getPageName(): String = ""
    private lateinit var mStateHelper: StatusPresenter
    private var loadingDialog: LoadingDialog? = null
    /**
     * Created once. handleWechatResult and submitForm cast its repository to UserDataRepository to
     * call the bind API directly.
     */
    private val mViewModel: BindViewModel by lazy {
        BindViewModel(AppStores.provideSyncRepository())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BindListBinding.bind(inflater.inflate(R.layout.bind_frag, container, false))

    private var loginHelper: SocialAuthManager? = null
    /**
     * Read by index in step with icons, so the resource array needs at least six entries or the
     * list rebuild throws an index error.
     */
    private val mLoginType: Array<String> by lazy {
        requireContext().resources.getStringArray(R.array.bind_login_type_name)
    }
    /**
     * The order is facebook, google, line, twitter, wechat, apple, which matches indexes 0 to 5
     * used when the rows are rebuilt.
     */
    private val icons = arrayOf(
        R.drawable.ic_user_info_facebook,
        R.drawable.ic_user_info_google,
        R.drawable.ic_user_info_line,
        R.drawable.ic_user_info_twitter,
        R.drawable.ic_user_info_wechat,
        R.drawable.ic_user_info_apple
    )

    /**
     * Insertion order fixes row order. Replacing an existing key keeps its place, so a bound
     * google row stays second.
     */
    private val bindModels = LinkedHashMap<String, BindModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the request before any view exists. Its states only reach the screen through the
        // subscription made in onViewCreated.
        mViewModel.requestBindMessage()
    }

    private var wechatReceiver: h0_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the "WECHAT_LOGIN" local broadcast action and unregistered in
        // onDestroyView.
        wechatReceiver = h0_2(this, 3)
        val filter = IntentFilter()
        filter.addAction("WECHAT_LOGIN")
        LocalBroadcasts.getInstance(requireContext()).registerReceiver(wechatReceiver!!, filter)

        // The fragment is passed as the helper's listener, and doLogin casts that listener back to
        // a Fragment to launch sign-in.
        loginHelper = SocialAuthManager(requireContext().applicationContext, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An 8dp light-grey strip added as a header above the platform rows.
        val viewHeader = View(requireContext()).apply {
            setBackgroundColor(Color.parseColor("#F8F8F8"))
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(8))
        }
        mAdapter.addHeaderView(viewHeader)

        binding!!.bindList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.bindList.adapter = mAdapter

        // One dialog serves loading, success and error messages for both binding and unbinding,
        // and the user can cancel it.
        loadingDialog = LoadingDialog(requireContext()).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                setGravity(Gravity.CENTER)
            }
        }
        // The page starts in the error-with-retry state. That state stays until messageSubject
        // emits loading or content, and retry repeats the request.
        mStateHelper =
            StatusPresenter(binding!!.statusLayout).apply {
                showErrorWithRetry(getString(R.string.state_error)) {
                    mViewModel.requestBindMessage()
                }
            }
        mAdapter.setOnItemClickListener { _, _, position ->
            val model = mAdapter.data[position]
            // Only unbound platform rows start a sign-in. Bound rows and the BatchLogEvent row
            // ignore clicks.
            if (model is BindItem && !model.bindModel.bind) {
                loginHelper?.doLogin(model.bindModel.snsId)
            }
        }
        disposables.add(mViewModel.messageSubject.hide().subscribe {
            when (it.state) {
                ComponentLoading -> mStateHelper.showLoading()
                SuccessState -> {
                    userBindInfo = it.data
                    // Clears the rows and then sets five platforms as unbound with an empty
                    // username, so nothing is left over from a previous result.
                    bindModels.clear()
                    bindModels["facebook"] = BindModel(icons[0], mLoginType[0], false, "facebook", "")
                    bindModels["google"] = BindModel(icons[1], mLoginType[1], false, "google", "")
                    bindModels["line"] = BindModel(icons[2], mLoginType[2], false, "line", "")
                    bindModels["twitter"] = BindModel(icons[3], mLoginType[3], false, "twitter", "")
                    bindModels["wx_gzh"] = BindModel(icons[4], mLoginType[4], false, "wx_gzh", "")
                    // Example: the accounts google/"a" and apple/"b" replace the google row in
                    // place with bind=true and username "a", and append apple as a sixth, bound
                    // row. Any other thirdParty is skipped, and if a platform appears twice the
                    // last account wins.
                    userBindInfo?.accounts?.filterIsInstance<AccountItem>()?.forEach { account ->
                        if (bindModels.keys.contains(account.thirdParty))
                            bindModels[account.thirdParty]?.apply {
                                // Inside apply, iconRes, sns and snsId come from the old model, so
                                // only the bound flag and the username change.
                                bindModels[account.thirdParty] = BindModel(iconRes, sns, true, snsId, account.username)
                            }
                        // Apple has no default row, so it shows only when it is already bound.
                        if (account.thirdParty == "apple") {
                            bindModels["apple"] =
                                BindModel(icons[5], mLoginType[5], true, "apple", account.username)
                        }
                    }

                    val list = arrayListOf<Any>()
                    // The value itself is not used here; reading it loads it.
                    mAvailable
                    list.addAll(bindModels.values.map { BindItem().apply { bindModel = it } }.toList())
                    // Index 2 places the BatchLogEvent row after the facebook and google rows. The
                    // index is always in range because at least five rows were added.
                    list.add(2, BatchLogEvent())
                    mAdapter.setNewData(list as List<MultiItemEntity>)
                    mStateHelper.showContent()
                }
                is ErrorState -> mStateHelper.showError()
                else -> {}
            }
        })

        // Loading shows the dialog with no delay and the flag set to true. Success and error go
        // through the one-argument overload, which uses a 1000 delay.
        disposables.add(mViewModel.unbindStateSubject.hide().doOnNext {
            when (it.state) {
                ComponentLoading -> {
                    showDialog(0L, getString(R.string.bind_cancel_loading), true)
                }
                SuccessState -> {
                    showDialog(getString(R.string.bind_cancel_success))
                }
                is ErrorState -> {
                    val errorState = it.state
                    if (errorState is ErrorState) {
                        // ErrorMessages turns the error's desc and code into the text shown in the
                        // dialog.
                        showDialog(ErrorMessages.getMessage(requireContext(), errorState.desc, errorState.code))
                    }
                }
                else -> {}
            }

        }.subscribe())
        // Handles both doBindAccount results and the direct API calls made in handleWechatResult
        // and submitForm.
        disposables.add(mViewModel.bindStateSubject.hide().doOnNext {
            when (it.state) {
                ComponentLoading -> {
                    showDialog(0L, getString(R.string.bind_loading), true)
                }
                SuccessState -> {
                    showDialog(getString(R.string.bind_success))
                }
                is ErrorState -> {
                    val errorState = it.state
                    if (errorState is ErrorState) {
                        showDialog(ErrorMessages.getMessage(requireContext(), errorState.desc, errorState.code))
                    }
                }
                else -> {}
            }

        }.subscribe())
    }

    fun getAdapter() = mAdapter

    fun getLoginTypeNames() = mLoginType

    fun getViewModel() = mViewModel

    fun handleWechatResult(requestCode: Int, data: Intent) {
        // Only the value Activity.RESULT_OK continues to binding. Any other value just closes the
        // dialog.
        if (requestCode != Activity.RESULT_OK) {
            loadingDialog?.dismiss()
        } else {
            // A missing "code" extra is sent as an empty string.
            val token = data.getStringExtra("code") ?: ""
            val viewModel = mViewModel
            // Emitting loading first shows the dialog. The call then bypasses doBindAccount and
            // sends platform "weixin", and completion or error is reported on the same subject as
            // other binds.
            viewModel.bindStateSubject.onNext(ReactiveUtils.loadingState())
            val remote = (viewModel.repository as UserDataRepository).store.remote
            val params = mutableMapOf("sns_platform" to "weixin", "code" to token)
            val bindAccount = CompletableTransform.apply(remote.api.bindAccount(params).ignoreElement())
                .doOnError { viewModel.bindStateSubject.onNext(ReactiveUtils.error(it)) }
                .doOnComplete { viewModel.bindStateSubject.onNext(ReactiveUtils.success()) }
            // The subscription is held by the view model, not by the fragment's disposables.
            viewModel.addDisposable(bindAccount.subscribe())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the helper finish Google, Line or Facebook sign-in. Its outcome comes back through
        // submitForm.
        loginHelper?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDetach() {
        super.onDetach()
        // Paired with the request made in onAttach.
        mViewModel.clear()
    }

    private var userBindInfo: BindAccount? = null

    /**
     * Read from settings only once, the first time the list is rebuilt.
     */
    private val mAvailable by lazy {
        SettingsManager.instance.getInt(requireContext(), SettingKey.BOOKSHELF_GOOGLE_SUB_DISCOUNT)
    }

    /**
     * Message dialogs use a delay of 1000, while loading dialogs pass 0.
     */
    private fun showDialog(tips: String, show: Boolean = false) {
        showDialog(1000, tips, show)
    }

    /**
     * Sets the flag, text and delay on the shared dialog and then shows it. Each call overwrites
     * the previous settings.
     */
    private fun showDialog(delay: Long, tips: String, show: Boolean = false) {
        loadingDialog?.apply {
            isLoadingHide = show
            message = tips
            delays = delay
        }
        loadingDialog?.show()
    }

    /**
     * An AuthView callback that dismisses the dialog rather than showing it.
     */
    override fun showLoading() {
        loadingDialog?.dismiss()
    }

    override fun showMessage(msg: String) {
        showDialog(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in onCreate.
        wechatReceiver?.apply {
            LocalBroadcasts.getInstance(requireContext()).unregisterReceiver(this)
        }
    }

    override fun submitForm(params: HashMap<String, *>, type: Int) {
        // Types 7, 8 and 16 bind a platform, type 9 binds twitter, and any other type is
        // ignored.
        when (type) {
            8 -> {
                mViewModel.doBindAccount(params["token"] as String? ?: "", "facebook")
            }
            7 -> {
                mViewModel.doBindAccount(params["token"] as String? ?: "", "google")
            }
            9 -> {
                // Twitter needs four OAuth values, so it builds its own request instead of calling
                // doBindAccount. Each missing value is sent as an empty string.
                val token = params["accessToken"] as String? ?: ""
                val secret = params["secretToken"] as String? ?: ""
                val userId = params["userId"] as String? ?: ""
                val name = params["screenName"] as String? ?: ""
                val viewModel = mViewModel
                viewModel.bindStateSubject.onNext(ReactiveUtils.loadingState())
                val remote = (viewModel.repository as UserDataRepository).store.remote
                // These keys are sent to the same bindAccount endpoint that the WeChat path uses.
                val map = mutableMapOf(
                    "sns_platform" to "twitter",
                    "oauth_token" to token,
                    "oauth_token_secret" to secret,
                    "user_id" to userId,
                    "screen_name" to name
                )
                val bindAccount = CompletableTransform.apply(remote.api.bindAccount(map).ignoreElement())
                    .doOnError { viewModel.bindStateSubject.onNext(ReactiveUtils.error(it)) }
                    .doOnComplete { viewModel.bindStateSubject.onNext(ReactiveUtils.success()) }
                viewModel.addDisposable(bindAccount.subscribe())
            }
            16 -> {
                // Like facebook and google, Line passes a single token and its platform key to the
                // view model.
                mViewModel.doBindAccount(params["token"] as String? ?: "", "line")
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

/**
 * Starts the sign-in of platform sns on the screen that holds the helper (its listener), so the
 * account it signs in to can be bound; twitter has no sign-in SDK here.
 */
private fun SocialAuthManager.doLogin(sns: String) {
    // Returns without doing anything if the listener is not a Fragment. Any sns without a branch,
    // such as twitter or apple, is ignored.
    val fragment = listener as? androidx.fragment.app.Fragment ?: return
    when (sns) {
        "google" -> signInWithGoogle(fragment.requireContext(), fragment)
        "line" -> signInWithLine(fragment)
        "facebook" -> SocialAuthManager.logInWithReadPermissions(fragment)
        "wx_gzh" -> fragment.startActivity(Intent(fragment.context, WXEntryActivity::class.java).putExtra("login", true))
    }
}
