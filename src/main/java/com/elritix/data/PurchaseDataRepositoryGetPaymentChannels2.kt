/*
 * Maps a network payment channels model to PaymentChannels, converting each channel in order with
 * toPaymentChannel and carrying the isReview flag across.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsModel
import app.book.dao.toPaymentChannel
import domain.PaymentChannels

internal object PurchaseDataRepositoryGetPaymentChannels2 :
    Function1<PaymentChannelsModel, PaymentChannels> {
    override fun invoke(it: PaymentChannelsModel) =
        PaymentChannels(it.channels.map { app -> app.toPaymentChannel() }, it.isReview)
}
