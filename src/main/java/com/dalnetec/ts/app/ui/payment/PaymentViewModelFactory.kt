/*
 * A ViewModelProvider factory that builds PaymentViewModel from the given tag, platforms and
 * clients, and throws IllegalArgumentException for any class it cannot supply.
 */
package com.dalnetec.ts.app.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.payment.PaymentHelper

class PaymentViewModelFactory(
    private val sourceTag: String?,
    private val platforms: List<String>,
    private val paymentClients: Map<String, PaymentHelper>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype, so asking for ViewModel itself gets a
        // PaymentViewModel.
        return if (modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
            PaymentViewModel(sourceTag, platforms, paymentClients) as T
        } else {
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
