/*
 * Error handler for store navigation. The error is forwarded only on a refresh when no entries are
 * cached. Otherwise an empty list is emitted and the stream completes.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreNavigationModel
import io.reactivex.Emitter

internal class StoreNavigationError(
    private val navigation: List<StoreNavigationModel>?,
    private val refresh: Boolean,
    private val emitter: Emitter<List<StoreNavigationModel>>
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        if (navigation.isNullOrEmpty() && refresh) {
            emitter.onError(e)
        } else {
            emitter.onNext(emptyList())
            emitter.onComplete()
        }
    }
}
