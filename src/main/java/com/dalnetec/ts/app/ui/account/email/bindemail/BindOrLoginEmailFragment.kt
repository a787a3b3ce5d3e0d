/*
 * Runs a two-step email flow in one screen: an email entry panel and a verification code panel,
 * switched by the shared view model's state LiveData. The type argument, read in onAttach, picks
 * the titles and texts and decides whether a complete code calls bindEmail or emailCodeLogin.
 * Sending the code records the trimmed email in the email field, and the code step and result
 * calls later read that field. Rx streams from the view model drive the resend countdown, the move
 * to the code step after a send, success handling and errors. Every Rx subscription is added to
 * disposables.
 */
package com.dalnetec.ts.app.ui.account.email.bindemail

import analytics.AnalyticsHolder
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.email.EmailBaseFragment
import com.dalnetec.ts.app.ui.account.email.EmailState
import app.ui.binding.BindEmailBinding2 as BindEmailBinding
import app.ui.binding.InputMailBinding
import app.ui.binding.VerifyCodeBinding
import errors.ErrorMessages
import feedback.FeedbackHelper
import app.billing.ToastUtils
import app.holder.EmailUtils
import app.viewmodel.ViewModelFactory

class BindOrLoginEmailFragment : EmailBaseFragment<InputMailBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getPageName(): String {
        return ""
    }

    /**
     * Inflates fragment_bind_email and wraps it in InputMailBinding; the two panels are reached
     * later through its inputMailRoot and verifyCodeRoot children.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InputMailBinding {
        return InputMailBinding.bind(inflater.inflate(R.layout.fragment_bind_email, container, false))
    }

    /**
     * Assigned in onViewCreated, so any access before the view exists throws an
     * uninitialized-property exception.
     */
    internal lateinit var mInputEmailRoot: BindEmailBinding
    private lateinit var mVerifyCodeRoot: VerifyCodeBinding

    /**
     * Scoped to the activity, so the state, subjects and countdown outlive this fragment's view
     * and are shared with anything else that asks the same activity for this view model.
     */
    internal val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(1))
            .get(BindOrLoginEmailViewModel::class.java)
    }


    /**
     * Set only when the send button is clicked; the code step's description, canSendCode and the
     * bind or login calls all read this value, so it must be filled before VERIFY_CODE is reached.
     */
    internal var email: String = ""
    internal var type: String = "" //判断是绑定邮箱还是邮箱登录


    /**
     * Reading the argument here, before any view callback, means type is already set when
     * onViewCreated picks the title; a missing bundle or key leaves it as an empty string.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            type = it.getString("type_key_code_type") ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Caches the two child bindings; the rest of this method and updateResendText reach the
        // panels through these fields rather than through binding.
        mInputEmailRoot = binding!!.inputMailRoot
        mVerifyCodeRoot = binding!!.verifyCodeRoot
        //init state
        mInputEmailRoot.root.visibility = View.VISIBLE
        // Starts on the email panel, which is why the INPUT_EMAIL branch below can test isGone to
        // skip the slide animation on first display.
        mVerifyCodeRoot.root.visibility = View.GONE

        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Only "reset_email" gets its own title; "bind", "login" and any other value all fall back
        // to the connect title.
        val title = when (type) {
            "bind" -> getString(R.string.account_email_to_connect)
            "reset_email" -> getString(R.string.email_change_email)
            else -> getString(R.string.account_email_to_connect)
        }
        binding!!.toolbar.title = title

        /***
         * inputMail部分的Binding
         */
        //点击空白处收起键盘
        mInputEmailRoot.root.setOnClickListener {
            // Tapping empty space in the email panel hides the soft keyboard for that window.
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }

        /**-----------------------------------------------------------------**/
        /************************* 监听ViewModel中的数据 *************************/
        /**-----------------------------------------------------------------**/
        /**
         * 监听倒计时以更新重发验证码的 UI
         */
        disposables.add(
            viewModel.countdownSubject
                .hide()
                .doOnNext {
                    // For example, an emission of 42 disables the resend link, shows the time
                    // label formatted with 42 and greys the link text. An emission of 0 or less
                    // enables it, resets the label text to the 60 value and hides it.
                    if (it > 0) {
                        //更新UI，让按钮不可点击
                        mVerifyCodeRoot.codeAgain.isEnabled = false
                        mVerifyCodeRoot.codeAgainTime.visibility = View.VISIBLE
                        mVerifyCodeRoot.codeAgainTime.text =
                            String.format(getString(R.string.email_sending_code_again_time), it)

                        updateResendText(false)
                    } else {
                        mVerifyCodeRoot.codeAgain.isEnabled = true
                        mVerifyCodeRoot.codeAgainTime.text =
                            String.format(getString(R.string.email_sending_code_again_time), 60L)
                        mVerifyCodeRoot.codeAgainTime.visibility = View.GONE
                        updateResendText(true)
                    }
                }
                .subscribe()
        )

        /**
         * 监听状态的变化，根据状态决定展示输入邮箱还是输入验证码
         */
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                /**
                 * 1、 第一个，需要输入邮箱
                 */
                EmailState.INPUT_EMAIL -> {
                    // Animates back only when returning from the code step; when the email panel
                    // is already visible nothing slides.
                    if (mInputEmailRoot.root.isGone) {
                        slideInFromLeft(mInputEmailRoot.root)
                        slideOutToRight(mVerifyCodeRoot.root)
                    }

                    //展示键盘
                    mInputEmailRoot.editEmail.requestFocus()

                    // Any type other than "bind", including "reset_email", gets the login wording.
                    if (type == "bind") {
                        mInputEmailRoot.bindTitle.text = getString(R.string.email_enter_your_email_bind)
                        mInputEmailRoot.bindDesc.text = getString(R.string.email_enter_your_email_des)
                        mInputEmailRoot.editEmail.hint =
                            getString(R.string.email_bind_hint_enter_email)
                    } else {
                        mInputEmailRoot.bindTitle.text = getString(R.string.email_enter_your_email_login)
                        mInputEmailRoot.bindDesc.text = getString(R.string.email_enter_your_email_des_login)
                        mInputEmailRoot.editEmail.hint = getString(R.string.email_enter_email_login)
                    }

                    //清空输入
                    mInputEmailRoot.clearText.setOnClickListener {
                        mInputEmailRoot.emailCheck.visibility = View.INVISIBLE
                        mInputEmailRoot.emailContainer.setBackgroundResource(R.drawable.bg_email_edit)
                        mInputEmailRoot.sendCodeButton.isEnabled = false
                        mInputEmailRoot.editEmail.setText("")
                    }

                    //根据邮箱文本判断邮箱是否可用
                    mInputEmailRoot.sendCodeButton.isEnabled =
                        (mInputEmailRoot.editEmail.text?.trim()?.isNotEmpty() == true
                                && EmailUtils.isValidEmail(mInputEmailRoot.editEmail.text?.trim().toString()))

                    mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
                    // Only "login" gets the login label here, while the sendAgainSubject and error
                    // handlers always put back the send-code label.
                    if (type == "login"){
                        mInputEmailRoot.sendStatus.text = getString(R.string.login_status_text)
                    }else{
                        mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
                    }
                    mInputEmailRoot.sendCodeButton.isClickable = true
                    mInputEmailRoot.sendCodeButton.setOnClickListener {
                        // The trimmed field text is passed on, and type is forwarded as the code type.
                        email = mInputEmailRoot.editEmail.text.toString().trim()
                        viewModel.handleLoginClick(
                            email = email,
                            codeType = type
                        )
                    }
                }
                /**
                 * 2、 第二个，需要输入验证码
                 */
                EmailState.VERIFY_CODE -> {
                    // This replaces the title chosen from type, and the INPUT_EMAIL branch does
                    // not set it back.
                    binding!!.toolbar.title = getString(R.string.email_setup_verify_code_status)
                    slideInFromRight(mVerifyCodeRoot.root)
                    slideOutToLeft(mInputEmailRoot.root)

                    //弹出验证码输入键盘
                    mVerifyCodeRoot.editEmailCode.apply {
                        requestFocus()
                        // Clears any earlier code so a reused field starts empty for the new
                        // email.
                        text?.clear()
                        setHighlightPaintColor(Color.parseColor("#F6F6F6"))
                        setTextPaintColor(Color.parseColor("#000000"))
                        setFieldColor(Color.parseColor("#FFCCCCCC"))
                        setFieldBgColor(Color.parseColor("#FFFFFFFF"))
                    }

                    mVerifyCodeRoot.verifyDesc.text = getString(R.string.email_verify_code_des, email)
                    mVerifyCodeRoot.codeAgain.setHighlightColor(Color.parseColor("#00000000"))

                    //is enable?
                    if (viewModel.canSendCode(email) != false) {
                        updateResendText(true)
                    } else {
                        updateResendText(false)
                    }
                }
                else -> {}
            }
        }


        /**
         * 监听文本输入，根据文本的输入情况判断是否能展示发送邮件按钮
         */
        disposables.add(
            com.google.android.gms.internal.play_billing.b0_2.M(mInputEmailRoot.editEmail)
                .doOnNext {
                    //是否展示清空按钮
                    mInputEmailRoot.clearText.visibility = if (it.trim().isNotEmpty()){
                        View.VISIBLE
                    }else {
                        View.GONE
                    }
                    //根据邮箱文本判断邮箱是否可用
                    mInputEmailRoot.sendCodeButton.isEnabled =
                        (it.trim().isNotEmpty() && EmailUtils.isValidEmail(it.trim().toString()))

                    //EditText里面文字改变的时候，EditText的背景颜色需要改变
                    val bgChangedRes = if (it.trim().isNotEmpty()) {
                        R.drawable.bg_email_edit_foucs
                    } else {
                        R.drawable.bg_email_edit
                    }
                    mInputEmailRoot.emailContainer.setBackgroundResource(bgChangedRes)
                    // Any edit hides the inline error left by a 400 response.
                    mInputEmailRoot.emailCheck.visibility = View.INVISIBLE
                }
                .subscribe()
        )

        disposables.add(
            viewModel.sendAgainSubject
                .hide()
                .doOnNext {
                    //隐藏loading
                    mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
                    // Restores the send button after a request, whether it was the first send or a
                    // resend.
                    mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
                    mInputEmailRoot.sendCodeButton.isClickable = true
                    ToastUtils.show(requireContext(), getString(R.string.email_send_code_success))

                    //发送验证码后跳转到输入验证码
                    if (!it) {
                        viewModel.state.value = EmailState.VERIFY_CODE
                    }
                }
                .subscribe()
        )

        /**
         * 监听输入验证码的变化
         */
        disposables.add(
            com.google.android.gms.internal.play_billing.b0_2.M(mVerifyCodeRoot.editEmailCode)
                .doOnNext {
                    // An empty field and a field with 1 to 3 characters only restyle the code
                    // field. Exactly 4 characters submits the trimmed code with the stored email,
                    // and longer input does nothing.
                    if (it.isEmpty()) {
                        mVerifyCodeRoot.editEmailCode.setHighlightPaintColor(Color.parseColor("#884A4A4A"))
                        mVerifyCodeRoot.editEmailCode.setTextPaintColor(Color.parseColor("#000000"))
                        mVerifyCodeRoot.editEmailCode.setFieldColor(Color.parseColor("#FFCCCCCC"))
                        mVerifyCodeRoot.editEmailCode.setFieldBgColor(Color.parseColor("#FFFFFF"))
                    } else if (it.length < 4) {
                        mVerifyCodeRoot.editEmailCode.setHighlightPaintColor(Color.parseColor("#FF4A4A4A"))
                        mVerifyCodeRoot.editEmailCode.setTextPaintColor(Color.parseColor("#000000"))
                        mVerifyCodeRoot.editEmailCode.setFieldColor(Color.parseColor("#FFCCCCCC"))
                        mVerifyCodeRoot.editEmailCode.setFieldBgColor(Color.parseColor("#FFFFFF"))
                    } else if (it.length == 4) {
                        //绑定验证码
                        if (type == "bind") {
                            viewModel.bindEmail(email, it.trim().toString(), "bind")
                        } else if (type == "login") {
                            viewModel.emailCodeLogin(email, it.trim().toString())
                        }
                    }
                }
                .subscribe()
        )
        //验证成功的监听
        disposables.add(
            viewModel.loginSubject
                .hide()
                .doOnNext {
                    // Binding shows a toast and finishes. Every other type also reports the login
                    // to analytics and feedback and sets RESULT_OK before finishing.
                    if (type == "bind") {
                        ToastUtils.show(requireContext(), getString(R.string.email_bind_success))
                    } else {
                        AnalyticsHolder.onLoginSuccess()
                        FeedbackHelper.onUserLogin(requireContext())
                        ToastUtils.show(requireContext(), getString(R.string.email_login_success))
                        requireActivity().setResult(Activity.RESULT_OK)
                    }
                    requireActivity().finish()
                }
                .subscribe()
        )


        //监听异常
        disposables.add(
            viewModel.errorSubject
                .hide()
                .doOnNext {
                    // The state at the moment the error arrives decides where it is shown; in any
                    // state other than the two steps, the error is dropped.
                    val state = viewModel.state.value
                    val errorDesc: String? = it.desc
                    val errorCode = it.code
                    when (state) {
                        // Restyles the code field as an error and shows the mapped message as a
                        // toast, leaving the entered code in place.
                        EmailState.VERIFY_CODE -> {
                            mVerifyCodeRoot.editEmailCode.apply {
                                setHighlightPaintColor(Color.parseColor("#E65751"))
                                setTextPaintColor(Color.parseColor("#E65751"))
                                setFieldColor(Color.parseColor("#FFEB5567"))
                                setFieldBgColor(Color.parseColor("#FFFFFF"))
                            }

                            ToastUtils.show(
                                requireContext(),
                                ErrorMessages.getMessage(requireContext(), errorDesc, errorCode)
                            )
                        }
                        EmailState.INPUT_EMAIL -> {
                            mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
                            mInputEmailRoot.sendCodeButton.isClickable = true
                            mInputEmailRoot.sendStatus.text =
                                getString(R.string.email_send_code)
                            val errorText = ErrorMessages.getMessage(
                                requireContext(),
                                errorDesc,
                                errorCode
                            )
                            // A 400 code is shown inline under the email field and disables
                            // sending until the text changes; any other code only gets a toast.
                            if (errorCode == 400) {
                                mInputEmailRoot.emailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                                mInputEmailRoot.emailCheck.apply {
                                    text = errorText
                                    visibility = View.VISIBLE
                                }

                                mInputEmailRoot.sendCodeButton.isEnabled = false
                            } else {
                                ToastUtils.show(requireContext(), errorText)
                            }
                        }
                        else -> {}
                    }
                }
                .subscribe()
        )
    }

    /**
     * 更新重发按钮
     * @param isCodeResend 是否重发验证码
     */
    private fun updateResendText(isCodeResend: Boolean) {
        // Makes only the last four characters of the string clickable. For a 20-character string,
        // the span covers indexes 16 to 20.
        val fullText = getString(R.string.email_sending_code_again)
        val spannable = SpannableStringBuilder(fullText)
        val colorText = Color.parseColor(if (isCodeResend) "#2C67AC" else "#999999")

        val startIndex = fullText.length - 4
        val endIndex = fullText.length
        // A new EmailFragmentClickListener is attached on every call, using the color chosen
        // above.
        spannable.setSpan(
            EmailFragmentClickListener(colorText, this, 0),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is needed for the clickable span to receive taps.
        mVerifyCodeRoot.codeAgain.movementMethod = LinkMovementMethod.getInstance()
        mVerifyCodeRoot.codeAgain.text = spannable
    }
}
