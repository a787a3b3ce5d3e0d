/*
 * Ends a failed ranking-tab load, forwarding the Throwable only when the model given at
 * construction has no tabs; otherwise it completes quietly.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingTabListModel
import io.reactivex.Emitter

internal class RankingTabCacheErrorHandler(
    private val tabList: RankingTabListModel,
    private val emitter: Emitter<RankingTabListModel>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Unlike RankingTab2CacheErrorHandler, this check uses isNullOrEmpty rather than isEmpty.
        if (tabList.tabs.isNullOrEmpty()) {
            emitter.onError(e)
        } else {
            emitter.onComplete()
        }
    }
}
