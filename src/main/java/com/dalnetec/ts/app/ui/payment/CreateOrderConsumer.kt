/*
 * Publishes the order-creation resource unchanged to progressSubject so progress observers receive
 * it.
 */
package com.dalnetec.ts.app.ui.payment

import domain.ComponentResource

class CreateOrderConsumer(private val viewModel: PaymentViewModel) : (ComponentResource<*>) -> Unit {
    override fun invoke(result: ComponentResource<*>) {
        viewModel.progressSubject.onNext(result)
    }
}
