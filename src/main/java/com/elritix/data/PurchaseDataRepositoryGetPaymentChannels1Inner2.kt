package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsModel
import io.reactivex.Emitter

internal class PurchaseDataRepositoryGetPaymentChannels1Inner2(
    private val model: PaymentChannelsModel?,
    private val refresh: Boolean,
    private val emitter: Emitter<PaymentChannelsModel>
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // If a cached model has channels, or this is not a refresh, the error is swallowed. An
        // empty, non-review model is emitted instead; otherwise the error propagates.
        when {
            (model?.channels?.isNotEmpty() == true || !refresh) -> {
                emitter.onNext(PaymentChannelsModel(emptyList(), false))
                emitter.onComplete()
            }
            else -> {
                emitter.onError(e)
            }
        }
    }
}
