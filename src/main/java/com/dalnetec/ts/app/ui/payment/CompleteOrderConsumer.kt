/*
 * Sends the outcome of completing an order to restoreSubject for its observers.
 */
package com.dalnetec.ts.app.ui.payment

import domain.ComponentResource

class CompleteOrderConsumer(private val viewModel: PaymentViewModel) : (ComponentResource<*>) -> Unit {
    override fun invoke(result: ComponentResource<*>) {
        viewModel.restoreSubject.onNext(result)
    }
}
