/*
 * Success handler for personalized books. Only the page requested with an empty lastBookId is
 * written to the cache store as JSON, under language, sect and user keys. Every page, cached or
 * not, is then emitted and the stream completes.
 */
package com.elritix.data

import com.elritix.data.cache.DataCache
import com.elritix.data.network.model.PersonalizedBookModel
import com.elritix.data.network.model.PersonalizedBookModelJsonAdapter
import io.reactivex.Emitter

internal class PersonalizedBookSuccess(
    private val lastBookId: String,
    private val repository: StoreDataRepository,
    private val sect: Int,
    private val emitter: Emitter<PersonalizedBookModel>
) : Function1<PersonalizedBookModel, Unit> {

    override fun invoke(model: PersonalizedBookModel) {
        // Only the first page is cached
        if (lastBookId.isEmpty()) {
            with(repository.coreStore.cacheStore) {
                val currentTimeMillis = System.currentTimeMillis()
                val userId = repository.coreStore.userId().toString()
                // The language part here is the value of g(), while the other recommend handlers
                // use j("system:lang").
                val language = g()
                val json = PersonalizedBookModelJsonAdapter((a_3 as DataCache).moshi()).toJson(model)
                // For example, sect 1 and user 15 give
                // "<lang>:store_personalized_recommend_time1_15". Later pages skip this block, so
                // they never overwrite the first page's entry.
                r(currentTimeMillis, "$language:store_personalized_recommend_time${sect}_$userId")
                s("$language:store_personalized_recommend${sect}_$userId", json)
            }
        }
        emitter.onNext(model)
        emitter.onComplete()
    }
}
