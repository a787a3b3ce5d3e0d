/*
 * Success handler for exclusive recommendations. It takes a sub-recommend model, but only its
 * recommends list is serialized with Moshi, written to the cache store and then emitted before
 * completion. The cache keys combine language, sect, channel and user, so each combination has its
 * own entry. Any code that reads these entries has to build the same strings.
 */
package com.elritix.data

import com.elritix.data.cache.DataCache
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.squareup.moshi.internal.Util as JsonAnnotations
import io.reactivex.Emitter
import com.squareup.moshi.Types

internal class ExclusiveRecommendSuccess(
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val channelId: String,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : Function1<SubRecommendModel, Unit> {
    override fun invoke(model: SubRecommendModel) {
        with(repository.coreStore.cacheStore) {
            val currentTimeMillis = System.currentTimeMillis()
            val userId = repository.coreStore.userId().toString()
            // Cache the recommendations as JSON together with the time they were fetched
            val language = j("system:lang")
            val moshi = (a_3 as DataCache).moshi()
            // The parameterized List<StoreRecommendModel> type lets Moshi serialize each element
            // with the StoreRecommendModel adapter rather than as an untyped list.
            val type = Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
            val json = moshi.adapter<List<StoreRecommendModel>>(type, JsonAnnotations.NO_ANNOTATIONS, null).toJson(model.recommends)
            // For example, language "en", sect 2, channel "7" and user 15 give
            // "en:exclusive_recommend_time2_7_15" and "en:exclusive_recommend_2_7_15".
            r(currentTimeMillis, "$language:exclusive_recommend_time${sect}_${channelId}_$userId")
            s("$language:exclusive_recommend_${sect}_${channelId}_$userId", json)
        }
        emitter.onNext(model.recommends)
        emitter.onComplete()
    }
}
