package com.dalnetec.ts.app.ui.payment.dialog

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/** Closing the recharge-success dialog closes the payment dialog the purchase was made in. */
class RechargeSuccessListener(private val fragment: PaymentDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (fragment.isAdded) {
            fragment.dismiss()
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
