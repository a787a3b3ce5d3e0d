/*
 * Handles taps on the change-email screen, with one listener per control whose behaviour is picked
 * by the action code given at construction. The send path first compares the typed current email
 * with fragment.emailName, then validates the new email and rejects one equal to
 * fragment.userEmail. Only then does it store the address in fragment.email and ask the view model
 * to send a code. Each failed check shows an error text, switches the field to an error background
 * and disables the send button.
 */
package com.dalnetec.ts.app.ui.account.email.changeemail

import android.view.View
import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.holder.EmailUtils

class ChangeEmailClickListener(val fragment: ChangeEmailFragment, val action: Int) :
		View.OnClickListener {
	override fun onClick(v: View) {
		// 0: go back, 1: clear the new email, 2: drop focus of the new email, else: check and send the code
		when (action) {
			0 -> {
				fragment.activity?.onBackPressed()
			}
			1 -> {
				fragment.mInputEmailRoot.run {
					newEmailInput.text?.clear()
				}
			}
			2 -> {
				fragment.mInputEmailRoot.newEmailInput.clearFocus()
			}
			else -> {
				fragment.mInputEmailRoot.apply {
					if (currentEmailInput.text?.trim().toString().trim() != fragment.emailName) {
						currentEmailCheck.text = fragment.getString(R.string.email_enter_current_error)
						currentEmailCheck.visibility = View.VISIBLE
						currentEmailInput.setBackgroundResource(R.drawable.bg_email_edit_current_error)
						sendCodeButton.isEnabled = false
					} else {
						val currentEmail = newEmailInput.text?.trim().toString().trim()
						if (EmailUtils.isValidEmail(currentEmail.trim())) {
							if (currentEmail == fragment.userEmail) {
								emailCheck.text = fragment.getString(R.string.email_enter_same_new)
								emailCheck.visibility = View.VISIBLE
								newEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
								sendCodeButton.isEnabled = false
							} else {
								// The button is made unclickable rather than disabled while the
								// spinner shows; resend is passed as false, so the view model
								// treats this as a first request.
								fragment.email = currentEmail.trim()
								emailLoadingProgress.visibility = View.VISIBLE
								sendCodeButton.isClickable = false
								sendStatus.text = fragment.getString(R.string.email_sending_code)
								fragment.mViewModel.sendChangeEmailCode(fragment.email, fragment.emailType, false)
							}
						} else {
							emailCheck.text = fragment.getString(R.string.email_bind_email_invalid)
							emailCheck.visibility = View.VISIBLE
							newEmailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
							sendCodeButton.isEnabled = false
						}
					}
				}
			}
		}
		// Reported to the analytics auto-track helper for every action, after that action's own
		// work.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
