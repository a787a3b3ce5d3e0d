/*
 * Passes a channel's result resource unchanged to loadingSubject, then publishes the channel and
 * its display name as a success on stateSubject.
 */
package com.dalnetec.ts.app.ui.payment

import group.deny.app.reader.ReactiveUtils
import domain.ComponentResource

class ChannelResultConsumer(
    private val viewModel: PaymentViewModel, private val channel: String,
    private val channelName: String
) : (ComponentResource<*>) -> Unit {
    override fun invoke(result: ComponentResource<*>) {
        viewModel.loadingSubject.onNext(result)
        viewModel.stateSubject.onNext(ReactiveUtils.success(channel to channelName))
    }
}
