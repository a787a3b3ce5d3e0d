/*
 * Writes a successful RankingTabListModel to the store as JSON built by its Moshi adapter, records
 * the current time, then emits the model and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RankingTabListModelJsonAdapter
import io.reactivex.Emitter

internal class RankingTabCacheWriter(
    private val repo: RankDataRepository,
    private val sect: Int,
    private val emitter: Emitter<RankingTabListModel>
) : (RankingTabListModel) -> Unit {
    override fun invoke(model: RankingTabListModel) {
        val cache = repo.coreStore.store
        val prefix = cache.g()
        // For sect 4, the key is the g() result followed by ":rank_tab:4", which is distinct from
        // the rank_tab2 entries.
        val key = "$prefix:rank_tab:$sect"
        cache.s(key, RankingTabListModelJsonAdapter((cache.a_3 as CacheClient).moshi()).toJson(model))
        // The time of caching is stored under its own key
        cache.r(System.currentTimeMillis(), "$prefix:$key:time")
        // The model is emitted only after both store writes have returned without throwing.
        emitter.onNext(model)
        emitter.onComplete()
    }
}
