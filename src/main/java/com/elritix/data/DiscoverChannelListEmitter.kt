/*
 * Builds a Flowable source that serves the discover channel list from a preferences cache and
 * falls back to the network. Entries are keyed by channel id and language, parsed with
 * DiscoverChannelListModelJsonAdapter, and judged fresh against one of two StoreDataRepository
 * TTLs chosen by forceRefresh. A stale or missing cache triggers getDiscoverChannelList, whose
 * result is saved through the repository and then emitted, so one subscription yields at most two
 * items: the cached list and the fetched one.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter
import ext.isNotEmpty
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class DiscoverChannelListEmitter(
    private val repository: StoreDataRepository,
    private val forceRefresh: Boolean
) : FlowableOnSubscribe<DiscoverChannelListModel> {

    override fun subscribe(emitter: FlowableEmitter<DiscoverChannelListModel>) {

        val channelId = repository.coreStore.preferences.l()
        val language = repository.coreStore.preferences.j("system:lang")
        val networkApi = repository.coreStore.networkApi
        val preferences = repository.coreStore.preferences

        // Both keys share the channel and language suffix, e.g. channel 5 and language en give
        // discover_channel_list_5_en and discover_channel_time_5_en, so changing either value
        // reads a separate entry.
        val cacheKey = "discover_channel_list_${channelId}_$language"
        val timeKey = "discover_channel_time_${channelId}_$language"

        // A blank string, or JSON that parses to null, yields (0L, null); the stored time is read
        // only when a model was parsed.
        val (cachedTime, cachedData) = preferences.j(cacheKey)
            .takeIf { !it.isBlank() }
            ?.let { DiscoverChannelListModelJsonAdapter((preferences.a_3 as CacheClient).serializer()).fromJson(it) }
            ?.let { preferences.i(timeKey) to it }
            ?: 0L to null

        // With forceRefresh the cached list is held back, but it still decides below whether the
        // fetch runs and whether a failure becomes an error.
        if (cachedData != null && !forceRefresh) emitter.onNext(cachedData)
        // A fresh cache ends the stream; otherwise the channel list is fetched again.
        val expiration = if (forceRefresh) repository.cacheTtlMillis else repository.refreshTtlMillis
        // Example: cachedTime 1000 with expiration 600000 counts as fresh while the clock reads at
        // most 601000; a missing model never counts as fresh.
        if (cachedTime.isNotEmpty() && cachedTime + expiration >= System.currentTimeMillis() && cachedData != null) return emitter.onComplete()

        // onErrorComplete stops an error already routed by doOnError from reaching Rx's global
        // error handler; with a cached list and no forceRefresh, a failure only completes the
        // stream after the cached item.
        m0_2.k(networkApi.api.getDiscoverChannelList(channelId))
            .doOnSuccess { data ->
                repository.saveDiscoverChannelList(channelId, language, data)
                // The repository stores the new list before it is emitted, and completing right
                // after ends the stream with this network item.
                emitter.onNext(data)
                emitter.onComplete()
            }
            .doOnError { error ->
                if (cachedData == null || forceRefresh) emitter.onError(error) else emitter.onComplete()
            }
            .ignoreElement().onErrorComplete().subscribe()
    }
}
