/*
 * Stores the filtered channel list on the view model, then either announces it and selects its
 * first channel or reports an empty result.
 */
package com.dalnetec.ts.app.ui.payment

import group.deny.app.reader.ReactiveUtils
import app.model.PaymentChannelList

class ChannelsConsumer(private val viewModel: PaymentViewModel) :
    (PaymentChannelList) -> Unit {

    override fun invoke(result: PaymentChannelList) {
        viewModel.channelList = result.channels.filter {
            // With exactly one platform, the other store's channel is dropped: platforms
            // [googleplay] removes a huawei channel; zero or several platforms keep all channels.
            viewModel.platforms.size != 1 || !(viewModel.platforms.contains("googleplay") && "huawei" == it.channel || viewModel.platforms.contains(
                "huawei"
            ) && "googleplay" == it.channel)
        }
        viewModel.channelList?.apply {
            takeIf { it.isNotEmpty() }
                ?.let {
                    viewModel.errorSubject.onNext(it)
                    // The first remaining channel is selected, passing false.
                    viewModel.selectChannel(it[0].channel, it[0].channelName, false)
                }
                ?: viewModel.loadingSubject.onNext(ReactiveUtils.empty())
        }
    }
}
