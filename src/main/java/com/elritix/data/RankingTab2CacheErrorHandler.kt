/*
 * Ends a failed ranking-tab load, sending the Throwable to the emitter only when the model given
 * at construction has no tabs.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingTabListModel
import io.reactivex.Emitter

internal class RankingTab2CacheErrorHandler(
    private val tabList: RankingTabListModel,
    private val emitter: Emitter<RankingTabListModel>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (tabList.tabs.isEmpty()) {
            emitter.onError(e)
        } else {
            emitter.onComplete()
        }
    }
}
