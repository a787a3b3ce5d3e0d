/*
 * Handles a successful rank-name list by writing it into the repository's store under a key built
 * from g() and sect. It then records the current time, emits the list and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankNameModel
import io.reactivex.Emitter

internal class RankNameCacheWriter(
    private val repo: RankDataRepository,
    private val sect: Int,
    private val emitter: Emitter<List<RankNameModel>>
) : (List<RankNameModel>) -> Unit {
    override fun invoke(list: List<RankNameModel>) {
        val cache = repo.coreStore.store
        val prefix = cache.g()
        // For sect 5, the key is the g() result followed by ":rank_name:5".
        val key = "$prefix:rank_name:$sect"
        cache.s(key, com.bumptech.glide.c_2.y((cache.a_3 as CacheClient).moshi(), RankNameModel::class.java, list))
        // The time of caching is stored under its own key
        cache.r(System.currentTimeMillis(), "$prefix:$key:time")
        // Emission happens only after both store writes, and onComplete follows, so each call ends
        // the stream.
        emitter.onNext(list)
        emitter.onComplete()
    }
}
