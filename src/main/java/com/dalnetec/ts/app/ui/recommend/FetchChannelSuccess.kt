/*
 * Success callback that publishes one list to channelSubject: the fixed home channel first,
 * followed by the fetched channels.
 */
package com.dalnetec.ts.app.ui.recommend

import app.model.ChannelItem
import app.model.DiscoverChannelList

internal class FetchChannelSuccess(private val viewModel: RecommendViewModel) : (DiscoverChannelList) -> Unit {

    override fun invoke(discoverChannelList: DiscoverChannelList){
        val channels = ArrayList<ChannelItem>()
        channels.add(ChannelItem("channel_home", "首页"))
        // Entries that are not ChannelItem are dropped; e.g. three ChannelItems plus one other
        // object give a list of four, with home first.
        channels.addAll(discoverChannelList.list.filterIsInstance<ChannelItem>())
        viewModel.channelSubject.onNext(channels)
    }
}
