/*
 * Error handler for a channel-list request that falls back to the cached channel when there is
 * one, or completes empty when not refreshing.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscoverChannelListModel
import io.reactivex.Emitter

internal class ChannelListError(
    private val channel: DiscoverChannelListModel?,
    private val refresh: Boolean,
    private val emitter: Emitter<DiscoverChannelListModel>
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // The error is forwarded only when nothing is cached and this is a refresh. For example, a
        // null channel with refresh false completes with no item.
        if (channel != null || !refresh) {
            channel?.let { emitter.onNext(it) }
            emitter.onComplete()
        } else {
            emitter.onError(e)
        }
    }
}
