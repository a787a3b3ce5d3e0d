/*
 * Ends a failed rank-name load on the emitter, passing the Throwable on only when the list given
 * at construction is empty.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import io.reactivex.Emitter

internal class RankNameCacheErrorHandler(
    private val rankName: List<RankNameModel>,
    private val emitter: Emitter<List<RankNameModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (rankName.isNullOrEmpty()) {
            emitter.onError(e)
        } else {
            emitter.onComplete()
        }
    }
}
