/*
 * Closes the host activity only when the listener was built with finish set and the pressed index
 * is 1; every press is still sent to analytics.
 */
package com.dalnetec.ts.app.ui.payment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PaymentDialogClickListener(
    val finish: Boolean,
    val paymentFragment: PaymentFragment
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (finish && which == 1) {
            paymentFragment.activity?.finish()
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
