/*
 * Builds the payment dialog's view model for a ViewModelProvider, handing its seven values
 * straight to the constructor, where channel becomes the referrer.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment.PaymentHelper

/** Creates [PaymentDialogViewModel] instances. */
class PaymentDialogViewModelFactory(
    private val paymentClients: Map<String, PaymentHelper>,
    private val channel: String?,
    private val platforms: List<String>,
    private val skuId: String,
    private val quantity: Int,
    private val price: String,
    private val currencyCode: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A requested class that PaymentDialogViewModel is assignable to, ViewModel included, gets
        // a new instance, so the unchecked cast to T holds.
        if (modelClass.isAssignableFrom(PaymentDialogViewModel::class.java)) {
            return PaymentDialogViewModel(
                paymentClients,
                channel,
                platforms,
                skuId,
                quantity,
                price,
                currencyCode
            ) as T
        }
        // Any other requested class ends here with an exception instead of a null result.
        throw IllegalArgumentException(
            "No such ViewModel."
        )
    }
}
