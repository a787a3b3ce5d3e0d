/*
 * Completes a purchased order through the repository and turns the reply into a resource, so
 * failures arrive as error values rather than stream errors.
 */
package com.dalnetec.ts.app.ui.payment

import group.deny.app.reader.ReactiveUtils
import kg.RxSingle
import q6.OrderInfo
import errors.toErrorInfo
import domain.ComponentResource

class CompleteOrderMapper(private val viewModel: PaymentViewModel) : (OrderInfo) -> RxSingle<ComponentResource<*>> {

    /**
     * Any channel whose name contains huawei uses the channel-specific call, which also receives
     * the channel; every other channel uses completeOrder.
     */
    override fun invoke(order: OrderInfo): RxSingle<ComponentResource<*>> = if (order.channel.contains("huawei")) {
        viewModel.paymentRepository
            .completeOrderByChannel(order.skuId, order.purchaseToken, order.orderId, order.signature, viewModel.sourceTag, order.channel)
            .map {
                // Both branches set orderNo to the order's channel name before wrapping the reply
                // as success.
                it.orderNo = order.channel
                ReactiveUtils.success(it)
            }
            .onErrorReturn { ReactiveUtils.error(it.toErrorInfo().code, it.toErrorInfo().desc) }
    } else {
        viewModel.paymentRepository.completeOrder(
            order.skuId,
            order.purchaseToken,
            order.orderId,
            order.signature,
            viewModel.sourceTag
        ).map {
            it.orderNo = order.channel
            ReactiveUtils.success(it)
        }.onErrorReturn { ReactiveUtils.error(it.toErrorInfo().code, it.toErrorInfo().desc) }

    }
}
