/*
 * Used for order completions whose channel does not contain "huawei": writes the order's channel
 * into the result's orderNo, mutating the passed object, then wraps it as a success resource.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.CompleteOrder
import group.deny.app.reader.toSuccessResource
import app.model.PaymentResult
import resource.ComponentResource

internal class CompleteOrderFallbackResultMapper(private val order: CompleteOrder) :
    Function1<PaymentResult, ComponentResource<*>> {
  override fun invoke(paymentResult: PaymentResult): ComponentResource<*> {
    paymentResult.orderNo = order.channel
    return paymentResult.toSuccessResource()
  }
}
