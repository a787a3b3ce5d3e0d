/*
 * Writes a successful RankingTabListModel to the store as JSON from its Moshi adapter, records a
 * timestamp, then emits the model and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RankingTabListModelJsonAdapter
import io.reactivex.Emitter

internal class RankingTab2CacheWriter(
    private val repo: RankDataRepository,
    private val sect: Int,
    private val emitter: Emitter<RankingTabListModel>
) : (RankingTabListModel) -> Unit {
    override fun invoke(model: RankingTabListModel) {
        val cache = repo.coreStore.store
        val prefix = cache.g()
        // The rank_tab2 segment keeps these entries apart from RankingTabCacheWriter's: for sect
        // 2, the key ends in ":rank_tab2:2".
        val key = "$prefix:rank_tab2:$sect"
        // If a_3 holds another type, the cast to CacheClient throws ClassCastException before
        // anything is stored.
        cache.s(key, RankingTabListModelJsonAdapter((cache.a_3 as CacheClient).moshi()).toJson(model))
        // The time of caching is stored under its own key
        cache.r(System.currentTimeMillis(), "$prefix:$key:time")
        emitter.onNext(model)
        emitter.onComplete()
    }
}
