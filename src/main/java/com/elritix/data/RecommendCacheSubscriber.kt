/*
 * Serves the bookshelf recommendation list cache-first from inside an Observable. It reads cached
 * JSON and its save time from preferences, and emits the cached model when it has data and no
 * refresh was forced. It then completes without any request while the cache is still fresh.
 * Otherwise it fetches from the network, saves the result through the repository and emits it. On
 * a network failure it completes quietly only if cached data was already emitted.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.Recommend2ModelJsonAdapter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import util.toEpoch

class RecommendCacheSubscriber(

        private val page: Int?,
        private val repository: RecommendDataRepository,
        private val forceRefresh: Boolean,
        private val pageSize: Int?) : ObservableOnSubscribe<Recommend2Model> {

    private val appPage: String = "bookshelf"

    override fun subscribe(emitter: ObservableEmitter<Recommend2Model>) {
        with(repository) {
            val newPage = page ?: coreStore.preferences.l()

            val userId = coreStore.userId
            val preferences = coreStore.preferences

            val langLocal = preferences.j("system:lang")

            // Language, the preference value and the user id are part of both keys, so a change in
            // any of them reads a separate entry. The two keys differ only in recommend2 versus
            // recommend2_time.
            val recommendCacheKey = "${langLocal}:$appPage:recommend2:${preferences.l()}_${userId}"

            val cacheTimeoutLeve = "${langLocal}:$appPage:recommend2_time:${preferences.l()}_${userId}"

            // This stays 0 when no cache exists, so the freshness check below cannot skip the
            // request.
            var lastCacheTime: Long = 0

            val recommendCache = preferences.j(recommendCacheKey)

            val recommend2Model: Recommend2Model = if (recommendCache.isBlank()) Recommend2Model() else {
                lastCacheTime = preferences.i(cacheTimeoutLeve)
                val moshi = (preferences.a_3 as CacheClient).moshi()
                // A JSON body that parses to null is treated like an empty cache.
                Recommend2ModelJsonAdapter(moshi).fromJson(recommendCache) ?: Recommend2Model()
            }

            if (recommend2Model.data?.isNotEmpty() == true && !forceRefresh) {
                emitter.onNext(recommend2Model)
            }
            // A forced refresh uses the repository's timeoutMillis. Otherwise the window is
            // 1,800,000 ms, or 30 minutes. A cache saved 20 minutes ago therefore completes here
            // without a request.
            val timeout = if (forceRefresh) timeoutMillis else 1800000L
            // Skip the network while the cached list is still fresh
            if (lastCacheTime.toEpoch() && lastCacheTime + timeout >= System.currentTimeMillis()) {
                if (recommend2Model.data?.isNotEmpty() == true) {
                    emitter.onComplete()
                    return
                }
            }

            m0_2.k(coreStore.networkApi.api.getRecommend2(appPage, newPage, pageSize))
                    .doOnSuccess {
                        saveRecommendCache(appPage, it)
                        emitter.onNext(it)
                        emitter.onComplete()
                    }
                    .doOnError {
                        // This repeats the emit condition above, so an error is swallowed only
                        // when subscribers already hold cached data.
                        if (recommend2Model.data?.isNotEmpty() == true && !forceRefresh) {
                            emitter.onComplete()
                        } else {
                            emitter.onError(it)
                        }
                    }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
        }
    }
}
