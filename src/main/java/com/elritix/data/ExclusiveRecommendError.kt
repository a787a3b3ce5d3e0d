/*
 * Error handler for exclusive recommendations. A non-empty cached list is emitted and the stream
 * then completes, so the failure is hidden. A null or empty cache forwards the error instead.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Emitter

internal class ExclusiveRecommendError(
    private val recommend: List<StoreRecommendModel>?,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        if (recommend.isNullOrEmpty()) {
            emitter.onError(e)
        } else {
            emitter.onNext(recommend)
            emitter.onComplete()
        }
    }
}
