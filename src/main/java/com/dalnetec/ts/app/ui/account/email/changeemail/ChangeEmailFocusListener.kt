/*
 * Checks the email fields when they lose focus: action 0 compares the current address with
 * fragment.emailName, and any other action validates the new address. Gaining focus does nothing.
 * A passing check leaves any earlier error state as it is, and only a failure shows the error
 * text, sets the error background and disables the send button.
 */
package com.dalnetec.ts.app.ui.account.email.changeemail

import android.view.View
import com.dalnetec.ts.app.R
import app.holder.EmailUtils

class ChangeEmailFocusListener(val fragment: ChangeEmailFragment, val action: Int) :
	View.OnFocusChangeListener {
	override fun onFocusChange(v: View, hasFocus: Boolean) {
		// 0: check the current email on focus loss, else: check the new email on focus loss
		when (action) {
			0 -> {
				if (!hasFocus) {
					fragment.mInputEmailRoot.apply {
						if (currentEmailInput.text?.trim().toString().trim() != fragment.emailName) {
							currentEmailCheck.text = fragment.getString(R.string.email_enter_current_error)
							currentEmailCheck.visibility = View.VISIBLE
							currentEmailInput.setBackgroundResource(R.drawable.bg_email_edit_current_error)
							sendCodeButton.isEnabled = false
						}
					}
				}
			}
			else -> {
				if (!hasFocus) {
					fragment.mInputEmailRoot.apply {
						val currentEmail =newEmailInput.text?.trim().toString().trim()
						// Unlike the click path, this check does not compare against userEmail, so
						// an address equal to the old one passes here.
						if (!EmailUtils.isValidEmail(currentEmail)) {
							emailCheck.text = fragment.getString(R.string.email_bind_email_invalid)
							emailCheck.visibility = View.VISIBLE
							newEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
							sendCodeButton.isEnabled = false
						}
					}
				}
			}
		}
	}
}
