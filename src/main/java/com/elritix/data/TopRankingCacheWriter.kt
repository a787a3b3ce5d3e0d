/*
 * Handles a successful top-ranking list by writing its serialized form and a timestamp into the
 * repository's store under sect-specific keys. It then emits the list and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.TopRankingModel
import io.reactivex.Emitter

internal class TopRankingCacheWriter(
    private val repo: RankDataRepository,
    private val sect: Int,
    private val emitter: Emitter<List<TopRankingModel>>
) : (List<TopRankingModel>) -> Unit {
    override fun invoke(list: List<TopRankingModel>) {
        val cache = repo.coreStore.store
        val prefix = cache.g()
        val json = com.bumptech.glide.c_2.y((cache.a_3 as CacheClient).moshi(), TopRankingModel::class.java, list)
        // For sect 7, the data key is the g() result followed by ":top-ranking-list:7", and the
        // time key adds ":time" to that.
        cache.s("$prefix:top-ranking-list:$sect", json)
        // The time of caching is stored under its own key
        cache.r(System.currentTimeMillis(), "$prefix:top-ranking-list:$sect:time")
        // The list is emitted only after both writes, and onComplete follows immediately.
        emitter.onNext(list)
        emitter.onComplete()
    }
}
