/*
 * Shows the user's profile (avatar, nickname, id, masked email and a login-type icon) and sends
 * taps to the login, nickname, binding, email and image-picker screens. onAttach feeds the
 * repository's user, history and avatar-upload streams into subjects on the view model.
 * onViewCreated subscribes the view to those subjects and to the click streams. View subscriptions
 * go into compositeDisposable, which is disposed in onDestroyView. Repository subscriptions live
 * in the view model, which is disposed in onDetach.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo

import android.Manifest
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.BindActivity
import com.dalnetec.ts.app.ui.account.email.bindemail.BindOrLoginEmailActivity
import com.dalnetec.ts.app.ui.account.email.changeemail.ChangeEmailActivity
import com.dalnetec.ts.app.ui.accountcenter.nickname.NickNameActivity
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.UserDataRepository
import app.model.UserInfo
import contract.PermissionsContract
import contract.PickImageContract
import app.ui.binding.UserInfoBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import picker.ActionKind
import app.billing.ToastUtils

class UserInfoFragment : BaseVbFragment<UserInfoBinding>() {

    /**
     * Holds every subscription made in onViewCreated, so they end together with the view.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Built lazily, on first access in onAttach, around the repository from AppStores; onAttach
     * later casts that repository to UserDataRepository.
     */
    val mViewModel by lazy {
        UserInfoViewModel(
            AppStores.provideSyncRepository(),
        )
    }
    /**
     * Assigned only by setUpUser, so the email click checks isInitialized in case it fires before
     * the first user arrives.
     */
    lateinit var mUser: UserInfo
    /**
     * Replaced each time progress emits true and dismissed on every progress emission, so at most
     * one dialog is held.
     */
    var progressDialog: ProgressDialog? = null

    private val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // Icons indexed by the login type of the most recent history user
    @Suppress("MagicNumber")
    val avatarResIds = arrayOf(
        android.R.drawable.screen_background_light_transparent,
        R.drawable.ic_user_info_twitter,
        R.drawable.ic_user_info_line,
        R.drawable.ic_user_info_google,
        R.drawable.ic_user_info_facebook,
        R.drawable.ic_user_info_wechat,
        R.drawable.ic_logo_email
    )

    /**
     * Registered as a field initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires. The picked and cropped uri goes to the view model together
     * with a context.
     */
    val pickImageLauncher = registerForActivityResult(PickImageContract()) { uri ->
        mViewModel.onPhotoCropped(requireContext(), uri)
    }

    /**
     * The lambda ignores the contract's result, so any result triggers onPermissionsGranted.
     */
    val permissionsLauncher = registerForActivityResult(PermissionsContract()) {
        mViewModel.onPermissionsGranted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val viewModel = mViewModel
        // The cast requires the provided repository to be a UserDataRepository, since the streams
        // below exist only on that type.
        val repository = viewModel.repository as UserDataRepository

        // Each user emission is pushed into userInfoSubject, which drives setUpUser once the view
        // subscribes.
        viewModel.addDisposable(
            repository.rxUser()
                .doOnNext { viewModel.userInfoSubject.onNext(it) }
                .subscribe()
        )

        viewModel.addDisposable(
            viewModel.avatarFileSubject
                .flatMapCompletable {
                    // Upload errors are turned into toast messages and then swallowed by
                    // onErrorComplete, so the outer stream stays alive and later avatar picks
                    // still upload.
                    repository.uploadAvatar(it)
                        .doOnError { e -> viewModel.messageSubject.onNext(e.message.orEmpty()) }
                        .onErrorComplete()
                }
                .doOnError { viewModel.messageSubject.onNext(it.message.orEmpty()) }
                .subscribe()
        )

        // History lists are pushed into historySubject, where the first entry picks the login-type
        // icon.
        viewModel.addDisposable(
            repository.listUserHistory()
                .doOnNext { viewModel.historySubject.onNext(it) }
                .subscribe()
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserInfoBinding {
        return UserInfoBinding.bind(inflater.inflate(R.layout.user_info_frag, container, false))
    }

    /**
     * Dismisses any open progress dialog, so it does not outlive the view's window.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        progressDialog?.dismiss()
        compositeDisposable.dispose()
    }

    /**
     * Ends the repository subscriptions that were started in onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        mViewModel.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the current user has no bound, non-empty email, a warning dialog is shown first: skip
        // goes to login and bind does nothing. With a bound email, or with no user yet, login
        // opens directly.
        val switcher = binding!!.userInfoChangeUser.clicks()
            .subscribe {
                mViewModel.userInfoSubject.value?.let {
                    if (!(it.email.isNotEmpty() && it.emailBound)) {
                        EmailBindWarningDialog().apply {
                            setListener(object : EmailBindWarningDialog.OnItemClickListener {
                                override fun onSkipClick() {
                                    LoginActivity.start(context)
                                }

                                override fun onBindClick() {
                                }
                            })
                        }.show(childFragmentManager, "EmailBindWarningDialog")
                    } else {
                        LoginActivity.start(context)
                    }
                } ?: LoginActivity.start(context)
            }
        compositeDisposable.add(switcher)

        val avatar = binding!!.userInfoAvatar.clicks()
            .filter { true }
            .subscribe {
                // Every tap on the avatar launches the image picker; the result comes back through
                // pickImageLauncher.
                pickImageLauncher.launch(ActionKind.pick())
            }
        compositeDisposable.add(avatar)

        val nickName = binding!!.userInfoNickName.clicks()
            .subscribe {
                // Editing the nickname or binding other accounts requires a login; otherwise the
                // login screen opens.
                if (mViewModel.isLoggedIn) {
                    NickNameActivity.start(requireContext())
                } else {
                    LoginActivity.start(context)
                }
            }
        compositeDisposable.add(nickName)

        val other = binding!!.userBindOtherPassGroup.clicks()
            .subscribe {
                if (mViewModel.isLoggedIn) {
                    BindActivity.start(requireContext())
                } else {
                    LoginActivity.start(context)
                }
            }
        compositeDisposable.add(other)

        // Copies the user id as currently shown on screen, not a value read from mUser, and then
        // confirms with a toast.
        val copy = binding!!.userIdGroup.clicks()
            .subscribe {
                (
                        requireContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        )
                    .setPrimaryClip(ClipData.newPlainText("user-id", binding!!.userInfoUserId.text.toString()))
                ToastUtils.show(requireContext(), getString(R.string.message_text_cliped))
            }
        compositeDisposable.add(copy)

        val emailBind = binding!!.userInfoEmailGroup.clicks()
            .subscribe {
                // A bound, non-empty email opens the change screen. Otherwise the bind screen
                // opens with the extra set to "bind".
                if (::mUser.isInitialized && mUser.emailBound && (mUser.email.isNotEmpty())) {
                    ChangeEmailActivity.start(requireContext())
                } else {
                    requireContext().startActivity(Intent(requireContext(), BindOrLoginEmailActivity::class.java).apply {
                        putExtra("type_key_code_type", "bind")
                    })
                }
            }
        compositeDisposable.add(emailBind)

        // The previous dialog is dismissed before a new one is shown, and a false emission only
        // dismisses it.
        val progressState = mViewModel.progress.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { progressDialog?.dismiss() }
            .subscribe { loading ->
                if (loading) {
                    progressDialog = ProgressDialog.show(requireContext(), null, null)
                }
            }

        // setUpUser runs on whatever thread userInfoSubject emits on, because no observeOn is
        // applied here.
        val user = mViewModel.userInfoSubject.hide().subscribe(::setUpUser)

        val msg = mViewModel.messageSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ToastUtils.show(context, it) }

        // The first history entry's loginType indexes avatarResIds. For example, loginType 3 shows
        // the google icon and 0 shows the transparent background. An empty list leaves the image
        // unchanged.
        val userHistory = mViewModel.historySubject.hide()
            .doOnNext {
                it.firstOrNull()?.let { first ->
                    binding!!.userInfoUserIdImage.setImageResource(avatarResIds[first.loginType])
                }
            }
            .subscribe()
        compositeDisposable.add(userHistory)
        compositeDisposable.add(msg)
        compositeDisposable.add(progressState)
        compositeDisposable.add(user)
    }

    private fun setUpUser(user: UserInfo) {
        mUser = user
        // Loads the avatar circle-cropped, with img_user shown while loading and on failure.
        Glide.with(this)
            .load(user.avatar)
            .apply(
                RequestOptions().placeholder(R.drawable.img_user).error(R.drawable.img_user).circleCrop()
                    .dontAnimate()
            )
            .into(binding!!.userInfoAvatar)
        // An empty nickname shows a fixed default label instead.
        binding!!.userInfoNickName.text = user.nickName.ifEmpty { "书友" }

        binding!!.userInfoUserId.text = user.id.toString()
        val email = user.email
        if (email.isNotEmpty() && user.emailBound) {
            binding!!.userInfoEmailState.setTextColor(Color.parseColor("#FF4A90E2"))
            // Mask the middle of the local part, keeping the domain
            val index = email.indexOf("@")
            val front = email.subSequence(0, index).toString()
            val behind = email.subSequence(index, email.length).toString()
            val target = when (front.length) {
                1 -> "$front**$behind"
                2 -> "${front[0]}${front[1]}**$behind"
                3 -> "${front[0]}${front[1]}**${front[2]}$behind"
                4 -> "${front[0]}${front[1]}**${front[2]}${front[3]}$behind"
                else -> "${front.substring(0, 2)}**${front.substring(front.length - 2)}$behind"
            }
            binding!!.userInfoEmailState.text = target
        } else {
            // With no bound email, the field shows a warning string instead.
            binding!!.userInfoEmailState.setText(R.string.user_info_email_warning)
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
