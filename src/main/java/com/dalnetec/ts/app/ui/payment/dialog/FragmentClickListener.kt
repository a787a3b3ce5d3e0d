package com.dalnetec.ts.app.ui.payment.dialog

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FragmentClickListener(val fragment: PaymentDialogFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.viewModel.let {
                    // The previous channel subscription, if any, is removed from disposables (which
                    // disposes it) before a new request starts.
                    it.channelDisposable?.let(it.disposables::remove)
                    it.requestPaymentChannelsAndPayList()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                // Every mode other than 0 dismisses the dialog.
                fragment.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
