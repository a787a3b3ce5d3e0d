package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Emitter

internal class StoreRecommendError(
    private val recommend: List<StoreRecommendModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<StoreRecommendModel>>
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Fails unless the cached list was emitted (cached and no refresh); then it completes.
        if (recommend.isNullOrEmpty() || refresh) {
            emitter.onError(e)
        } else {
            emitter.onComplete()
        }
    }
}
