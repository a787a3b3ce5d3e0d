/*
 * Drives a two-step change-email screen: the user enters the current and new email and requests a
 * code, then types a four-digit code to complete the change. onViewCreated wires the input fields,
 * the toolbar and the send button, then subscribes to the view model's subjects and state
 * LiveData, so most UI changes happen in those callbacks. Every Rx subscription goes into the base
 * class's disposables. The lateinit bindings are assigned before any subscription is made, so the
 * callbacks can use them. emailType and email are passed to changeEmail once a full code is typed.
 */
package com.dalnetec.ts.app.ui.account.email.changeemail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.binding.BindEmailBinding
import app.ui.binding.InputMailAltBinding
import app.ui.binding.VerifyCodeBinding
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.email.EmailBaseFragment
import com.dalnetec.ts.app.ui.account.email.EmailState
import com.dalnetec.ts.app.ui.account.email.bindemail.EmailFragmentClickListener
import com.google.android.gms.internal.play_billing.b0_2
import com.linecorp.linesdk.openchat.ui.i_2
import errors.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers
import app.billing.ToastUtils
import app.holder.EmailUtils
import app.viewmodel.ViewModelFactory

class ChangeEmailFragment : EmailBaseFragment<InputMailAltBinding>() {

    lateinit var mInputEmailRoot: BindEmailBinding
    lateinit var mVerifyCodeRoot: VerifyCodeBinding

    /**
     * Scoped to the activity, not the fragment, so the instance and its subjects last as long as
     * the hosting activity.
     */
    val mViewModel: ChangeEmailViewModel by lazy { ViewModelProvider(requireActivity(), ViewModelFactory(2)).get(ChangeEmailViewModel::class.java) }

    var email = ""
    var userEmail = ""

    var emailName = ""
    /**
     * Keeps this default only when the fragment has no arguments at all; see onAttach.
     */
    var emailType = "reset_email"

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): InputMailAltBinding {
        return InputMailAltBinding.bind(inflater.inflate(R.layout.fragment_change_email, parent, false))
    }

    // A shown error hint keeps the send button disabled.
    fun isAnyCheckVisible(): Boolean {
        // Each text listener sets its own hint INVISIBLE before calling this, so only the other
        // field's hint can block the button.
        return mInputEmailRoot.editCurrentEmailCheck.visibility == View.VISIBLE || mInputEmailRoot.editEmailCheck.visibility == View.VISIBLE
    }

    override fun getPageName() = ""

    /**
     * Builds the "send again" text with a clickable tail; themeColor picks the active color while
     * resending is allowed and grey during the countdown.
     */
    fun updateResendText(themeColor: Boolean) {
        val text = getString(R.string.email_sending_code_again)
        val builder = SpannableStringBuilder(text)
        // The last four characters form the clickable resend link.
        val resendIndex = text.length - 4
        val emailTextColor = if (themeColor) "#EB5567" else "#999999"

        builder.setSpan(
            EmailFragmentClickListener(
                Color.parseColor(emailTextColor),
                this,
                1
            ),
            resendIndex,
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        mVerifyCodeRoot.codeAgain.movementMethod = LinkMovementMethod.getInstance()
        mVerifyCodeRoot.codeAgain.text = builder
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // If arguments exist but lack the key, orEmpty() replaces the default with an empty
            // string rather than keeping "reset_email".
            emailType = it.getString("type_key_code_type").orEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must already be non-null here. The two sub-bindings are stored so the later
        // callbacks need not unwrap binding again.
        mInputEmailRoot = binding!!.inputMailRoot
        mVerifyCodeRoot = binding!!.verifyCodeRoot
        // The screen always starts on the email-input step, with the code step hidden.
        mInputEmailRoot.root.visibility = View.VISIBLE
        mVerifyCodeRoot.root.visibility = View.GONE
        binding!!.toolbar.setNavigationOnClickListener(ChangeEmailClickListener(this, 0))
        mInputEmailRoot.clearTextTwo.setOnClickListener(ChangeEmailClickListener(this, 1))
        mInputEmailRoot.sendCodeButton.setOnClickListener(ChangeEmailClickListener(this, 3))
        mInputEmailRoot.editCurrentEmail.onFocusChangeListener = ChangeEmailFocusListener(this, 0)
        mInputEmailRoot.editNewEmail.onFocusChangeListener = ChangeEmailFocusListener(this, 1)
        // Countdown until the code can be requested again.
        disposables.add(mViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            // A positive value is the seconds left, e.g. 45 disables resend and shows 45 in the
            // formatted text. Zero or less re-enables it and resets the hidden text to 60.
            if (it > 0) {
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
        }.subscribe())

        mViewModel.stateLiveData.observe(viewLifecycleOwner, i_2(this, 2))

        disposables.add(mViewModel.codeSentSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            // The email must contain "@". indexOf returns -1 otherwise, and subSequence would
            // throw. emailName gets the part before "@" and the suffix label gets "@" and
            // everything after it.
            userEmail = it.email
            emailName =
                it.email.subSequence(DEFAULT_FLAG, it.email.indexOf("@")).toString()
            mInputEmailRoot.emailSuffix.text =
                it.email.subSequence(it.email.indexOf("@"), it.email.length).toString()
        }.subscribe())

        disposables.add(b0_2.M(mInputEmailRoot.editCurrentEmail).doOnNext {
            (mInputEmailRoot.editCurrentEmail as View).setBackgroundResource(
                if (it.trim().isNotEmpty()) R.drawable.bg_email_edit_foucs_current else R.drawable.bg_email_edit_current
            )
            mInputEmailRoot.editCurrentEmailCheck.visibility = View.INVISIBLE
            // The button needs no visible hint, a non-blank current email, and a new email that is
            // non-blank and passes EmailUtils.isValidEmail.
            val isEditEmailNotEmpty = !isAnyCheckVisible() && it.trim().isNotEmpty()
                    && mInputEmailRoot.editNewEmail.text?.trim()?.isNotEmpty() == true
                    && mInputEmailRoot.editNewEmail.text?.trim()?.let { newEmail -> EmailUtils.isValidEmail(newEmail) } == true
            mInputEmailRoot.sendCodeButton.isEnabled = isEditEmailNotEmpty
        }.subscribe())

        disposables.add(b0_2.M(mInputEmailRoot.editNewEmail).doOnNext {
            // The clear button follows the raw text, so a field holding only spaces still shows
            // it.
            mInputEmailRoot.clearTextTwo.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            mInputEmailRoot.editEmailCheck.visibility = View.INVISIBLE
            mInputEmailRoot.newEmailContainer.setBackgroundResource(R.drawable.bg_email_edit)
            val isEditEmailNotEmpty = !isAnyCheckVisible() && it.trim().isNotEmpty() &&
                    EmailUtils.isValidEmail(it.trim())
                    && mInputEmailRoot.editCurrentEmail.text.toString().trim().isNotEmpty()
            mInputEmailRoot.sendCodeButton.isEnabled = isEditEmailNotEmpty
        }.subscribe())

        disposables.add(mViewModel.errorSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            val contentEditEmail = mInputEmailRoot.editCurrentEmail.text?.trim().toString()
            // Undoes the loading state set while the send request runs: hides the progress,
            // restores clickability and the button label.
            mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
            mInputEmailRoot.sendCodeButton.isClickable = true
            mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
            mInputEmailRoot.editCurrentEmail.setBackgroundResource(
                if (contentEditEmail.isNotEmpty()) R.drawable.bg_email_edit_foucs_current else R.drawable.bg_email_edit_current
            )
            ToastUtils.showToast(requireContext(), getString(R.string.email_send_code_success))
            // Only a false value moves the screen to the code step. A true value leaves the user
            // on the input step after the toast.
            if (!it) mViewModel.stateLiveData.value = EmailState.VERIFY_CODE
        }.subscribe())

        disposables.add(b0_2.M(mVerifyCodeRoot.editEmailCode).doOnNext {
            when {
                // Empty and partial input both reset the field to neutral colors, clearing any red
                // error styling a failed code left behind.
                it.isEmpty() -> {
                    mVerifyCodeRoot.editEmailCode.setHighlightPaintColor(Color.parseColor("#F6F6F6"))
                    mVerifyCodeRoot.editEmailCode.setTextPaintColor(Color.parseColor("#000000"))
                    mVerifyCodeRoot.editEmailCode.setFieldColor(Color.parseColor("#F6F6F6"))
                    mVerifyCodeRoot.editEmailCode.setFieldBgColor(Color.parseColor("#F6F6F6"))
                }
                it.length < 4 -> {
                    mVerifyCodeRoot.editEmailCode.setHighlightPaintColor(Color.parseColor("#e1e1e1"))
                    mVerifyCodeRoot.editEmailCode.setTextPaintColor(Color.parseColor("#000000"))
                    mVerifyCodeRoot.editEmailCode.setFieldColor(Color.parseColor("#F6F6F6"))
                    mVerifyCodeRoot.editEmailCode.setFieldBgColor(Color.parseColor("#F6F6F6"))
                }
                // Exactly four characters submits at once, with no button. Longer input matches no
                // branch and does nothing.
                it.length == 4 -> mViewModel.changeEmail(email, it.trim().toString(), emailType)
            }
        }.subscribe())

        disposables.add(mViewModel.loadingSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            // Finishing the activity ends the flow, and the shared view model goes with it.
            ToastUtils.showToast(requireContext(), getString(R.string.email_change_success))
            requireActivity().finish()
        }.subscribe())

        disposables.add(mViewModel.toastSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            // The same error stream is shown differently depending on which step is visible. Other
            // states ignore it.
            when (mViewModel.stateLiveData.value) {
                EmailState.INPUT_EMAIL -> {
                    val message = it.desc
                    val messageCode = it.code
                    mInputEmailRoot.emailLoadingProgress.visibility = View.GONE
                    mInputEmailRoot.sendCodeButton.isClickable = true
                    mInputEmailRoot.sendStatus.text = getString(R.string.email_send_code)
                    val emailCheckMessage = ErrorMessages.getErrorMessage(requireContext(), message, messageCode)
                    // Code 400 is shown inline under the new-email field and disables the button
                    // until that field is edited again. Any other code becomes a toast.
                    if (messageCode == 400) {
                        mInputEmailRoot.editEmailCheck.text = emailCheckMessage
                        mInputEmailRoot.editEmailCheck.visibility = View.VISIBLE
                        mInputEmailRoot.newEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                        mInputEmailRoot.sendCodeButton.isEnabled = false
                    } else ToastUtils.showToast(requireContext(), emailCheckMessage)
                }
                EmailState.VERIFY_CODE -> {
                    // Turns the code field red, and the next edit of the field resets the colors.
                    mVerifyCodeRoot.editEmailCode.setHighlightPaintColor(Color.parseColor("#E65751"))
                    mVerifyCodeRoot.editEmailCode.setTextPaintColor(Color.parseColor("#E65751"))
                    mVerifyCodeRoot.editEmailCode.setFieldColor(Color.parseColor("#FFF8F9"))
                    mVerifyCodeRoot.editEmailCode.setFieldBgColor(Color.parseColor("#FFF8F9"))
                    ToastUtils.showToast(requireContext(), ErrorMessages.getErrorMessage(requireContext(), it.desc, it.code))
                }
                else -> {}
            }
        }.subscribe())
    }
}
