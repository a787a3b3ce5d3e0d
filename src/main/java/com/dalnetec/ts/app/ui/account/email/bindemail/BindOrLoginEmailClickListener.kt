/*
 * One listener class serves several views of BindOrLoginEmailFragment, and the action number given
 * at construction picks the behavior. Action 0 clears the email field, and 1 validates the address
 * and asks the view model to send a code. Action 2 goes back through the activity, and any other
 * value clears focus from the field. It reads and writes the fragment's views and email field
 * directly, so those views must be bound before any click.
 */
package com.dalnetec.ts.app.ui.account.email.bindemail

import android.view.View
import com.dalnetec.ts.app.R
import app.holder.EmailUtils

class BindOrLoginEmailClickListener(private val fragment: BindOrLoginEmailFragment, private val action: Int
) : View.OnClickListener {

    override fun onClick(
        view: View
    ) {
        when (action) {
            0 -> {
                // 清空
                fragment.mInputEmailRoot.emailEdit.text?.clear()
            }
            1 -> {
                // Null text becomes an empty string. The value is already trimmed here, so the
                // later trim calls leave it unchanged.
                val toEmail = fragment.mInputEmailRoot.emailEdit.text?.trim()?.toString() ?: ""

                if (EmailUtils.isValidEmail(toEmail.trim())) {
                    fragment.email = toEmail.trim()
                    // 显示loadingView
                    fragment.mInputEmailRoot.emailLoadingProgress.visibility = View.VISIBLE
                    fragment.mInputEmailRoot.sendStatus.text =
                        fragment.getString(R.string.email_sending_code)
                    // The loading view, the status text and the unclickable button mark the
                    // pending send. The view model gets againType false, so if the send is blocked
                    // it moves to code entry.
                    fragment.mInputEmailRoot.sendCodeButton.isClickable = false
                    // 发送验证码 状态正常
                    fragment.viewModel.sendBindEmailCode(fragment.email, fragment.type, false)
                } else {
                    // An invalid address gets the error background and message, and the send
                    // button is disabled.
                    fragment.mInputEmailRoot.emailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                    fragment.mInputEmailRoot.emailCheck.text =  fragment.getString(R.string.email_bind_email_invalid)
                    fragment.mInputEmailRoot.emailCheck.visibility = View.VISIBLE
                    fragment.mInputEmailRoot.sendCodeButton.isEnabled = false
                }
            }
            // This goes through the activity's onBackPressed, so from a later step it returns to
            // email input instead of closing.
            2 -> {
                // close
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                fragment.mInputEmailRoot.emailEdit.clearFocus()
            }
        }
    }
}
