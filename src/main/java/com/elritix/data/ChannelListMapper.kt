/*
 * Turns a network channel-list model into the app's DiscoverChannelList, keeping each channel's id
 * and name in the original order; an empty channel list gives an empty result.
 */
package com.elritix.data

import app.model.ChannelItem
import app.model.DiscoverChannelList
import com.elritix.data.network.model.DiscoverChannelListModel

internal object ChannelListMapper : Function1<DiscoverChannelListModel, app.model.DiscoverChannelList> {
    override fun invoke(it: DiscoverChannelListModel): app.model.DiscoverChannelList {
        return DiscoverChannelList(it.channels.map {
            ChannelItem(
                it.id,
                it.name
            )
        })
    }
}
