/*
 * Success handler for store recommendations. It serializes the list with Moshi, writes it to the
 * cache store under language, sect and user keys, and only then emits the list and completes. An
 * exception during the cache step means the subscriber gets nothing.
 */
package com.elritix.data

import com.elritix.data.cache.DataCache
import com.elritix.data.network.model.StoreRecommendModel
import com.squareup.moshi.internal.Util as JsonAnnotations
import io.reactivex.Emitter
import com.squareup.moshi.Types

internal class StoreRecommendSuccess(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : Function1<List<StoreRecommendModel>, Unit> {
    override fun invoke(list: List<StoreRecommendModel>) {
        with(repository.coreStore.cacheStore) {
            val currentTimeMillis = System.currentTimeMillis()
            val userId = repository.coreStore.userId().toString()
            // Cache the recommendations as JSON together with the time they were fetched
            val language = j("system:lang")
            val moshi = (a_3 as DataCache).moshi()
            // The parameterized List<StoreRecommendModel> type makes Moshi use the element adapter
            // for each entry.
            val type = Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
            val json = moshi.adapter<List<StoreRecommendModel>>(type, JsonAnnotations.NO_ANNOTATIONS, null).toJson(list)
            // For example, language "en", sect 2 and user 15 give "en:store_recommend_time2_15"
            // and "en:store_recommend2_15". Readers must build identical keys.
            r(currentTimeMillis, "$language:store_recommend_time${sect}_$userId")
            s("$language:store_recommend${sect}_$userId", json)
        }

        emitter.onNext(list)
        emitter.onComplete()
    }
}
