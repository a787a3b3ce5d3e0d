/*
 * Error callback that publishes a list holding only the fixed home channel to channelSubject,
 * whatever the error, so the tab bar still gets one entry.
 */
package com.dalnetec.ts.app.ui.recommend

import app.model.ChannelItem

internal class FetchChannelFailure (private val viewModel: RecommendViewModel) : (Throwable) -> Unit {

    override fun invoke(e : Throwable){
        val channels = ArrayList<ChannelItem>()
        channels.add(ChannelItem("channel_home", "首页"))
        viewModel.channelSubject.onNext(channels)
    }
}
