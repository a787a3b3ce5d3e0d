/*
 * Handles the buttons of a BindCancelDialog: kinds 0 and 1 only close it, and any other kind tries
 * to unbind the dialog's platform. The unbind is refused with a second BindCancelDialog showing a
 * hint when it would break the binding rules, and otherwise goes to the fragment's view model.
 */
package com.dalnetec.ts.app.ui.account.bind

import android.view.View
import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BindClickListener(
    val dialog: BindCancelDialog,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            else -> {
                // The presenter must be set before a confirm click, or the !! throws.
                val listener = dialog.presenter!!
                val snsId = dialog.snsType
                val fragment = listener.fragment
                val failDialog = BindCancelDialog()
                val bindAccount = fragment.bindAccount
                // With no loaded accounts nothing is unbound, but the dialog still closes.
                if (bindAccount != null) {
                    val accounts = bindAccount.accounts
                    // Example: accounts google and apple with snsType google shows the Apple hint,
                    // while snsType apple, or any count other than one or two, calls
                    // unbindPlatform.
                    when (accounts.size) {
                        1 -> {
                            failDialog.failureText = fragment.getString(R.string.bind_fail_only_one_hint)
                            failDialog.cancelFailed = true
                            failDialog.show(fragment.childFragmentManager, "BindDialog")
                        }
                        2 -> {
                            // With an Apple binding among the two, only the Apple one may be removed
                            if (accounts.any { it.platform == "apple" && snsId != "apple" }) {
                                failDialog.failureText = fragment.getString(R.string.bind_fail_apple_hint)
                                failDialog.cancelFailed = true
                                failDialog.show(fragment.childFragmentManager, "BindDialog")
                            } else {
                                fragment.viewModel.unbindPlatform(snsId)
                            }
                        }
                        else -> fragment.viewModel.unbindPlatform(snsId)
                    }
                }
                dialog.dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
