/*
 * Acts as an Observable source that first emits a store list cached as JSON in preferences, then
 * fetches from the network if the cache is stale or empty. Recommend lists (kind 0) and banner
 * lists share this flow; the public constructor used picks the kind. Cache keys combine the system
 * language, type id and user id, plus mode for banners. The JSON is parsed with the Moshi from
 * preferences.a_3 cast to CacheClient. A fetched list is saved through the repository and then
 * emitted; fetch errors reach the subscriber only when no cached list exists or forceRefresh is
 * set.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import util.CacheUtils

class StoreDataFetcher private constructor(
    val kind: Int, // 0: new type store recommend, 1: store banner
    val typeId: Int?,
    val repository: StoreDataRepository,
    val mode: Int,
    val forceRefresh: Boolean
) : ObservableOnSubscribe<List<Any>> {

    /**
     * The two public constructors differ only in argument order. (typeId, repository, mode,
     * forceRefresh) builds kind 1 (banners), while putting the Boolean before the Int builds kind
     * 0, so callers pick the kind by argument order.
     */
    constructor(typeId: Int?, repository: StoreDataRepository, mode: Int, forceRefresh: Boolean) :
        this(1, typeId, repository, mode, forceRefresh)

    constructor(typeId: Int?, repository: StoreDataRepository, forceRefresh: Boolean, mode: Int) :
        this(0, typeId, repository, mode, forceRefresh)

    override fun subscribe(emitter: ObservableEmitter<List<Any>>) {
        when (kind) {
            0 -> {
                // A null typeId falls back to the value of preferences.l().
                val mTypeId = typeId ?: repository.coreStore.preferences.l()
                val coreStore = repository.coreStore
                val preferences = coreStore.preferences
                val userId = coreStore.userId().toString()
                val lang = preferences.j("system:lang")
                // With lang "en", type 3 and user 7, this reads "en:store_recommend_new_type3_7";
                // the timestamp sits under the matching "_time" key.
                val json = preferences.j(lang + ":store_recommend_new_type" + mTypeId + "_" + userId)
                // Blank JSON yields time 0 and no list, which makes the freshness check below fail
                // and forces a fetch.
                val cached = if (json.isBlank()) {
                    Pair(0L, null)
                } else {
                    val moshi = (preferences.a_3 as CacheClient).moshi()
                    val list = moshi.adapter<List<StoreRecommendModel>>(
                        Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
                    ).fromJson(json)
                    Pair(preferences.i(lang + ":store_recommend_new_type_time" + mTypeId + "_" + userId), list)
                }
                val (time, list) = cached
                // With forceRefresh the cached recommend list is held back, so the subscriber sees
                // only fresh data or an error.
                if (!list.isNullOrEmpty() && !forceRefresh) {
                    emitter.onNext(list)
                }
                // forceRefresh swaps in refreshCacheDuration as the freshness window.
                val cacheTime = if (forceRefresh) repository.refreshCacheDuration else repository.cacheDuration
                var requestMode = mode
                if (requestMode == 1) {
                    // Users registered more than a day ago fall back to mode 0
                    val user = repository.coreStore.user
                    if (user != null) {
                        // 86400000 ms is one day: a user registered at T who asks at T+25h gets
                        // mode 0. With no user, the mode stays 1.
                        requestMode = if (System.currentTimeMillis() >= user.registerTime + 86400000) 0 else 1
                    }
                }
                // Fresh means the time passes isValidTime and time + cacheTime ≥ now. For example,
                // a list saved at 1,000,000 with a 600,000 window stays fresh until 1,600,000, and
                // then the source completes without a request. An empty recommend list always
                // triggers a fetch.
                if (CacheUtils.isValidTime(time) && time + cacheTime >= System.currentTimeMillis() && !list.isNullOrEmpty()) {
                    emitter.onComplete()
                } else {
                    // The emitter is driven from doOnSuccess and doOnError; ignoreElement and
                    // onErrorComplete let this inner subscription end without passing the error on
                    // a second time.
                    m0_2.k(repository.coreStore.networkApi.api.getNewTypeStoreRecommend(mTypeId, requestMode))
                        .doOnSuccess {
                            // The cache is written before emitting, so a subscriber reacting to
                            // the new list finds it already saved.
                            repository.saveNewTypeStoreRecommend(mTypeId, it)
                            emitter.onNext(it)
                            emitter.onComplete()
                        }
                        .doOnError {
                            // With a cached list and no forceRefresh, the error is swallowed and
                            // the list already emitted stands as the result.
                            if (list.isNullOrEmpty() || forceRefresh) {
                                emitter.onError(it)
                            } else {
                                emitter.onComplete()
                            }
                        }
                        .ignoreElement()
                        .onErrorComplete()
                        .subscribe()
                }
            }
            else -> {
                val mTypeId = typeId ?: repository.coreStore.preferences.l()
                val coreStore = repository.coreStore
                val preferences = coreStore.preferences
                val userId = coreStore.userId().toString()
                val lang = preferences.j("system:lang")
                // Mode is part of the banner key, so each mode keeps its own cache and timestamp.
                val json = preferences.j(lang + ":store_banner" + mTypeId + "_" + userId + "_" + mode)
                val cached = if (json.isBlank()) {
                    Pair(0L, null)
                } else {
                    val moshi = (preferences.a_3 as CacheClient).moshi()
                    val list = moshi.adapter<List<BannerModel>>(
                        Types.newParameterizedType(List::class.java, BannerModel::class.java)
                    ).fromJson(json)
                    Pair(preferences.i(lang + ":store_banner_time" + mTypeId + "_" + userId + "_" + mode), list)
                }
                val (time, list) = cached
                // Banners emit the cached list even under forceRefresh, unlike the recommend
                // branch.
                if (!list.isNullOrEmpty()) {
                    emitter.onNext(list)
                }
                val cacheTime = if (forceRefresh) repository.refreshCacheDuration else repository.cacheDuration
                // Here a parsed empty list, such as JSON "[]", counts as a fresh cache; emptyList
                // is emitted so the subscriber still gets one value before completion.
                if (CacheUtils.isValidTime(time) && time + cacheTime >= System.currentTimeMillis() && list != null) {
                    if (list.isEmpty()) {
                        emitter.onNext(emptyList())
                    }
                    emitter.onComplete()
                } else {
                    // Network path matches the recommend branch, saving through saveStoreBanner
                    // with the same typeId and mode that formed the cache key.
                    m0_2.k(repository.coreStore.networkApi.api.getStoreBanner(mTypeId, mode))
                        .doOnSuccess {
                            repository.saveStoreBanner(mTypeId, mode, it)
                            emitter.onNext(it)
                            emitter.onComplete()
                        }
                        .doOnError {
                            if (list.isNullOrEmpty() || forceRefresh) {
                                emitter.onError(it)
                            } else {
                                emitter.onComplete()
                            }
                        }
                        .ignoreElement()
                        .onErrorComplete()
                        .subscribe()
                }
            }
        }
    }
}
