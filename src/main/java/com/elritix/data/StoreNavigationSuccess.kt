/*
 * Success handler for store navigation. It serializes the list with Moshi and writes it to the
 * cache store under sect and user keys, then emits the same list and completes. A throw in the
 * cast or serializer prevents the emission.
 */
package com.elritix.data

import com.elritix.data.cache.DataCache
import com.elritix.data.network.model.StoreNavigationModel
import com.squareup.moshi.internal.Util as JsonAnnotations
import io.reactivex.Emitter
import com.squareup.moshi.Types

internal class StoreNavigationSuccess(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val emitter: Emitter<List<StoreNavigationModel>>
) : Function1<List<StoreNavigationModel>, Unit> {
    override fun invoke(list: List<StoreNavigationModel>) {
        with(repository.coreStore.cacheStore) {
            val currentTimeMillis = System.currentTimeMillis()
            val userId = repository.coreStore.userId().toString()
            // Cache the navigation entries as JSON together with the time they were fetched
            val moshi = (a_3 as DataCache).moshi()
            // A parameterized List<StoreNavigationModel> type is needed so Moshi serializes each
            // entry with its element adapter.
            val type = Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java)
            val json = moshi.adapter<List<StoreNavigationModel>>(type, JsonAnnotations.NO_ANNOTATIONS, null).toJson(list)
            // These keys have no language prefix. For example, sect 3 and user 15 give
            // "store_navigation_time3_15" and "store_navigation3_15".
            r(currentTimeMillis, "store_navigation_time${sect}_$userId")
            s("store_navigation${sect}_$userId", json)
        }

        emitter.onNext(list)
        emitter.onComplete()
    }
}
