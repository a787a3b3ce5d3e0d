/*
 * Builds a Flowable source for one store navigation list per navigation type and user, reading a
 * Moshi-serialized cache from preferences before asking the network. Freshness is checked against
 * repository.cacheTtlMillis when useLongExpiry is set and refreshTtlMillis otherwise. A fresh
 * cache completes the stream, while a stale or missing one runs getStoreNavigation, saves the
 * result through the repository and emits it. An empty cached list is held back at first and
 * emitted as a new empty list only where the stream would otherwise end without a fetched result.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreNavigationModel
import ext.isNotEmpty
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class StoreNavigationEmitter(
    private val repository: StoreDataRepository,
    private val navigationType: Int,
    private val useLongExpiry: Boolean
) : FlowableOnSubscribe<List<StoreNavigationModel>> {

    override fun subscribe(emitter: FlowableEmitter<List<StoreNavigationModel>>) {
        val userId = repository.coreStore.getUserId().toString()
        val networkApi = repository.coreStore.networkApi
        val preferences = repository.coreStore.preferences

        // User id and type both enter the keys, e.g. type 2 and user 42 give store_navigation2_42
        // and store_navigation_time2_42, so each user keeps separate entries.
        val cacheKey = "store_navigation${navigationType}_$userId"
        val timeKey = "store_navigation_time${navigationType}_$userId"

        val (cachedTime, cachedData) = preferences.j(cacheKey)
            .takeIf { !it.isBlank() }
            ?.let {
                // List is erased at runtime, so Moshi needs this parameterized type to build an
                // adapter for List<StoreNavigationModel>.
                val listType = Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java)
                val cachedList = (preferences.a_3 as CacheClient).serializer()
                    .adapter<List<StoreNavigationModel>>(listType)
                    .fromJson(it)
                // A blank string gives (0L, null), but JSON that parses to null still gives the
                // stored time paired with null data.
                preferences.i(timeKey) to cachedList
            } ?: 0L to null

        // Unlike the discover list, the cached list is emitted even with useLongExpiry, but an
        // empty one is skipped here.
        if (!cachedData.isNullOrEmpty()) emitter.onNext(cachedData)

        // A fresh cache ends the stream; otherwise the navigation is fetched again.
        val expiration = if (useLongExpiry) repository.cacheTtlMillis else repository.refreshTtlMillis
        // The null check also smart-casts cachedData for isEmpty, so a fresh empty cache still
        // yields one empty list before completing.
        if (cachedTime.isNotEmpty() && cachedTime + expiration >= System.currentTimeMillis() && cachedData != null) {
            if (cachedData.isEmpty()) emitter.onNext(listOf())
            return emitter.onComplete()
        }

        // onErrorComplete stops an error already routed by doOnError from reaching Rx's global
        // error handler.
        m0_2.k(networkApi.api.getStoreNavigation(navigationType))
            .doOnSuccess { data ->
                repository.saveStoreNavigation(navigationType, data)
                // The repository stores the new list before it is emitted, and completing right
                // after ends the stream with this network item.
                emitter.onNext(data)
                emitter.onComplete()
            }
            .doOnError { error ->
                if (cachedData == null || useLongExpiry) emitter.onError(error) else {
                    // The empty list is emitted here because the empty cached list was skipped
                    // earlier, so subscribers still receive one item before completion.
                    if (cachedData.isEmpty()) emitter.onNext(listOf())
                    emitter.onComplete()
                }
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
    }
}
