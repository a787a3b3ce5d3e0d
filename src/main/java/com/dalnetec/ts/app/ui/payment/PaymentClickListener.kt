/*
 * Routes a click on the payment screen to one of three actions, chosen by the type given at
 * construction: 0 restores bills, 1 presses back, and any other value re-requests payment
 * channels. Every click is then reported to the analytics helper.
 */
package com.dalnetec.ts.app.ui.payment

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PaymentClickListener(
    val paymentFragment: PaymentFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The flag is set on the fragment before restoreBills is called.
                paymentFragment.restoreEmptyAlert = true
                paymentFragment.viewModel.restoreBills()
            }
            // activity is null once the fragment is detached, and then nothing happens.
            1 -> paymentFragment.activity?.run {
                onBackPressed()
            }
            else -> {
                val viewModel = paymentFragment.viewModel
                // Drop the pending channel request before starting a new one
                viewModel.channelsDisposable?.let { viewModel.disposables.remove(it) }
                viewModel.requestPaymentChannels(true)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
