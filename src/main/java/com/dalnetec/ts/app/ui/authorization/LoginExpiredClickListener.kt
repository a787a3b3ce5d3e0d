/*
 * Dialog button listener whose behaviour is fixed at construction by action: 0 opens LoginActivity
 * for a result with request code 100, and any other value backs out of the alert activity. Both
 * paths then report the click to the analytics tracker.
 */
package com.dalnetec.ts.app.ui.authorization

import android.content.DialogInterface
import android.content.Intent
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class LoginExpiredClickListener(
    private val activity: LoginExpiredAlertActivity,
    private val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                activity.startActivityForResult(Intent(activity, LoginActivity::class.java), 100)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            else -> {
                activity.onBackPressed()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        }
    }
}
