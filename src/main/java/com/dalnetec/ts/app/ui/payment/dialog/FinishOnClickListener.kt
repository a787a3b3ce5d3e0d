/*
 * Handles a dialog button press: when which is 1 it finishes the fragment's activity, if one is
 * attached, and it reports every press to analytics.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FinishOnClickListener(val fragment: PaymentDialogFragment) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == 1) {
            fragment.activity?.finish()
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
