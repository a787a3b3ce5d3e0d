package com.elritix.data

import com.elritix.data.network.model.BannerModel
import io.reactivex.Emitter

internal class StoreBannerError(
    private val banner: List<BannerModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<BannerModel>>
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Fails only on a refresh with no cached banners; every other failure keeps the cached
        // banners already emitted, or ends with an empty list when there are none.
        if (banner.isNullOrEmpty() && refresh) {
            emitter.onError(e)
        } else {
            if (banner.isNullOrEmpty()) emitter.onNext(emptyList())
            emitter.onComplete()
        }
    }
}
