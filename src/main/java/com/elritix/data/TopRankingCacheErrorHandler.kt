/*
 * Ends a failed top-ranking load, forwarding the Throwable only when the list given at
 * construction is empty.
 */
package com.elritix.data

import com.elritix.data.network.model.TopRankingModel
import io.reactivex.Emitter

internal class TopRankingCacheErrorHandler(
    private val ranking: List<TopRankingModel>,
    private val emitter: Emitter<List<TopRankingModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (ranking.isNullOrEmpty()) {
            emitter.onError(e)
        } else {
            emitter.onComplete()
        }
    }
}
