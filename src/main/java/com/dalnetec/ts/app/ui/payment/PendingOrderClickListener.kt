/*
 * A click listener for PendingOrderFragment that dismisses the fragment and reports the click to
 * the Sensors Data autotrack helper; either kind takes the same two steps.
 */
package com.dalnetec.ts.app.ui.payment

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PendingOrderClickListener(
    private val fragment: PendingOrderFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            val fragment2 = fragment
            fragment2.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        } else {
            val fragment2 = fragment
            fragment2.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
