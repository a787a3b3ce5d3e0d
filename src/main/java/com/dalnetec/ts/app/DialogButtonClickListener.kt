/*
 * Click listener that runs one of a NormalDialog's two actions: index 0 calls onPositive, and any
 * other index calls onNegative. The dialog is then dismissed only if shouldDismiss is set, and the
 * click is reported to Sensors Analytics.
 */
package com.dalnetec.ts.app

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogButtonClickListener(
    private val dialog: NormalDialog,
    private val buttonIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (buttonIndex) {
            0 -> {
                dialog.onPositive()
                if (dialog.shouldDismiss) dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                dialog.onNegative()
                if (dialog.shouldDismiss) dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
