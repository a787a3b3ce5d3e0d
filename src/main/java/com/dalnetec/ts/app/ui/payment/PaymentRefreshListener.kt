package com.dalnetec.ts.app.ui.payment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Swipe to refresh does the same channel reload as the listener's default button type.
 */
class PaymentRefreshListener(val paymentFragment: PaymentFragment):
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val viewModel = paymentFragment.viewModel
        // Drop the pending channel request before starting a new one
        viewModel.channelsDisposable?.let { viewModel.disposables.remove(it) }
        viewModel.requestPaymentChannels(true)
    }
}
