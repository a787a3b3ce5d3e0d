/*
 * Click handler for IOSDialog buttons. Index 0 runs the negative callback and any other index runs
 * the positive one; after that it dismisses the dialog and reports the click to Sensors Data
 * auto-tracking.
 */
package com.evbetor.app.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogButtonClickListener(
    private val dialog: IOSDialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                dialog.onNegative()
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                dialog.onPositive()
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
