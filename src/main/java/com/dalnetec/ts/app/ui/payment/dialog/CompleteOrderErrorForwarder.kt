/*
 * Pushes a completed-order resource, success or error alike, onto the view model's error stream
 * without inspecting it.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import resource.ComponentResource

internal class CompleteOrderErrorForwarder(private val viewModel: PaymentDialogViewModel) :
    Function1<ComponentResource<*>, Unit> {
  override fun invoke(resource: ComponentResource<*>) {
    viewModel.errorSubject.onNext(resource)
  }
}
