package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsModel
import io.reactivex.Emitter

internal class PurchaseDataRepositoryGetPaymentChannels1Inner2(
    private val model: PaymentChannelsModel?,
    private val refresh: Boolean,
    private val emitter: Emitter<PaymentChannelsModel>
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // If a cached model has channels, or this is not a refresh, the error is swallowed. Cached
        // channels were already emitted and stay; with none, an empty, non-review model is
        // emitted. Otherwise the error propagates.
        when {
            (model?.channels?.isNotEmpty() == true || !refresh) -> {
                if (model?.channels?.isNotEmpty() != true) emitter.onNext(PaymentChannelsModel(emptyList(), false))
                emitter.onComplete()
            }
            else -> {
                emitter.onError(e)
            }
        }
    }
}
