/*
 * Dispatches a view click by mode: mode 0 casts owner to DirectPaymentFragment and restarts its
 * channel request, and any other mode casts owner to PaymentDialogController and runs its buy
 * handler.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogClickListener(val owner: Any, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                (owner as DirectPaymentFragment).viewModel.let {
                    it.channelDisposable?.let(it.disposables::remove)
                    it.requestPaymentChannelsAndPayList()
                }
                // Only mode 0 reports the click here, because in the other mode onBuyButtonClicked
                // does its own tracking.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                (owner as PaymentDialogController).onBuyButtonClicked(v)
            }
        }
    }
}
