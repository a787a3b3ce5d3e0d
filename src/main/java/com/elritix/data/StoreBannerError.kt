package com.elritix.data

import com.elritix.data.network.model.BannerModel
import io.reactivex.Emitter

internal class StoreBannerError(
    private val banner: List<BannerModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<BannerModel>>
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Fails only on a refresh with no cached banners; every other failure ends with an empty
        // list.
        if (banner.isNullOrEmpty() && refresh) {
            emitter.onError(e)
        } else {
            emitter.onNext(emptyList())
            emitter.onComplete()
        }
    }
}
