/*
 * An RxJava Action that records a sku on its channel in the core store database, reaching that
 * database through the view model it was given; kind decides which view model type the target is
 * read as.
 */
package com.dalnetec.ts.app.ui.payment

import androidx.lifecycle.ViewModel

import com.dalnetec.ts.app.ui.payment.dialog.PaymentDialogViewModel

class PaymentSkuRunnable(
    private val target: ViewModel,
    private val skuId: String,
    private val channel: String,
    private val kind: Int,
) : io.reactivex.functions.Action {
    override fun run() {
        // Kind 0 expects a PaymentViewModel and any other value a PaymentDialogViewModel; a target
        // of another type fails the cast with a ClassCastException.
        when (kind) {
            0 -> {
                val viewModel = target as PaymentViewModel
                viewModel.paymentRepository.coreStore.database.updateSku(skuId, channel)
            }
            else -> {
                val viewModel = target as PaymentDialogViewModel
                viewModel.repository.coreStore.database.updateSku(skuId, channel)
            }
        }
    }
}
