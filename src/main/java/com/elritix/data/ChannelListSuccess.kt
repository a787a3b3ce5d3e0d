/*
 * Success handler for a channel-list request. It writes the model to the cache store as JSON and
 * then passes it downstream and completes. The cache calls run first, so if the a_3 cast or the
 * JSON adapter throws, the subscriber never gets the model.
 */
package com.elritix.data

import com.elritix.data.cache.DataCache
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter
import io.reactivex.Emitter

internal class ChannelListSuccess(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val language: String,
    private val emitter: Emitter<DiscoverChannelListModel>
) : Function1<DiscoverChannelListModel, Unit> {
    override fun invoke(model: DiscoverChannelListModel) {
        with(repository.coreStore.cacheStore) {
            val currentTimeMillis = System.currentTimeMillis()
            // Cache the channel list as JSON together with the time it was fetched
            val json = DiscoverChannelListModelJsonAdapter((a_3 as DataCache).moshi()).toJson(model)
            // The keys hold sect and language but no user id. For example, sect 2 and language
            // "en" give "discover_channel_time_2_en" and "discover_channel_list_2_en".
            r(currentTimeMillis, "discover_channel_time_${sect}_$language")
            s("discover_channel_list_${sect}_$language", json)
        }
        emitter.onNext(model)
        emitter.onComplete()
    }
}
