/*
 * Completes a purchase order on the server and turns the outcome into a resource. The channel
 * string picks the repository call, and both paths stamp the channel into the result through a
 * mapper. Any error is converted into an error resource, so the returned Single emits a value
 * instead of failing because of the repository call.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.CompleteOrder
import errors.toErrorInfo
import group.deny.app.reader.errorResource
import io.reactivex.Single
import resource.ComponentResource

internal class CompleteOrderFlow(private val viewModel: PaymentDialogViewModel) :
    Function1<CompleteOrder, Single<ComponentResource<*>>> {
  override fun invoke(order: CompleteOrder): Single<ComponentResource<*>> {
    // Set before either request starts, so the order is stored as pending whether or not
    // completion succeeds.
    viewModel.pendingRequest = order
    // Any channel containing "huawei" as a substring takes this path, which also passes the
    // channel to the repository.
    return if (order.channel.contains("huawei")) {
      viewModel.repository
          .completeHuaweiOrder(
              order.packageName,
              order.sku,
              order.purchaseToken,
              order.orderId,
              viewModel.referrer,
              order.channel
          )
          .map(CompleteOrderResultMapper(order))
          .onErrorReturn { errorResource(it.toErrorInfo().code, it.toErrorInfo().desc) }
    } else {
      // Every other channel uses completeOrder, which receives no channel argument.
      viewModel.repository
          .completeOrder(
              order.packageName,
              order.sku,
              order.purchaseToken,
              order.orderId,
              viewModel.referrer
          )
          .map(CompleteOrderFallbackResultMapper(order))
          .onErrorReturn { errorResource(it.toErrorInfo().code, it.toErrorInfo().desc) }
    }
  }
}
