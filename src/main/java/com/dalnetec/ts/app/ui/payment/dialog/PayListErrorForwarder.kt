/*
 * Reports a failed pay list request as an error resource on the payment channels stream; unlike
 * the channel error forwarders it sends no message.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import errors.toErrorInfo
import group.deny.app.reader.errorResource

internal class PayListErrorForwarder(private val viewModel: PaymentDialogViewModel) :
    Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    viewModel.paymentChannelsSubject.onNext(errorResource(e.toErrorInfo().code, e.toErrorInfo().desc))
  }
}
