/*
 * Forwards each create-order resource unchanged to the view model's state stream.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import resource.ComponentResource

internal class CreateOrderStateForwarder(private val viewModel: PaymentDialogViewModel) :
    Function1<ComponentResource<*>, Unit> {
  override fun invoke(resource: ComponentResource<*>) {
    viewModel.stateSubject.onNext(resource)
  }
}
