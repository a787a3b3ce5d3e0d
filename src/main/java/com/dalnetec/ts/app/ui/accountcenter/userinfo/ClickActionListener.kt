/*
 * Handles clicks for the two buttons of the email bind warning dialog and for a screen's back
 * button, choosing the action by kind and recording every click with the Sensors analytics helper
 * after acting.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import com.dalnetec.ts.app.ui.account.email.bindemail.BindOrLoginEmailActivity
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * kind picks the action: 0 and 1 expect an EmailBindWarningDialog as target, any other value an
 * Activity (the back button of a screen). A mismatched target throws ClassCastException.
 */
class ClickActionListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {

        when (kind) {
            0 -> {
                val dialog = target as EmailBindWarningDialog
                EmailBindWarningDialog.REQUEST_CODE
                val listener = dialog.mListener
                // mListener is lateinit, so setListener must have run before the click or this
                // read throws UninitializedPropertyAccessException; the login screen starts from
                // the context of the fragment that listener holds.
                LoginActivity.start(listener.fragment.context)
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                val dialog = target as EmailBindWarningDialog
                EmailBindWarningDialog.REQUEST_CODE
                val listener = dialog.mListener
                BindOrLoginEmailActivity.REQUEST_CODE
                // requireContext throws IllegalStateException if that fragment is no longer
                // attached, so the bind screen opens only from a live fragment.
                val context = listener.fragment.requireContext()
                val bindIntent = Intent(context, BindOrLoginEmailActivity::class.java)
                // The string "bind" is the mode handed to BindOrLoginEmailActivity under the
                // type_key_code_type extra.
                bindIntent.putExtra("type_key_code_type", "bind")
                context.startActivity(bindIntent)
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                val activity = target as android.app.Activity
                // finishAfterTransition plays the exit transition where the platform supports it
                // and otherwise just finishes the activity.
                ActivityCompat.finishAfterTransition(activity)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
