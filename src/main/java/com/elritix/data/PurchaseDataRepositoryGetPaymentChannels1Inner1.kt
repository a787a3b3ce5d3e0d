/*
 * Success callback for fetching payment channels. It hands preferences.r the current time under a
 * per-user, per-mark time key. It then serializes the model to JSON with the CacheClient
 * serializer and passes it to preferences.s under the matching payment_channel key. Last, it emits
 * the model and completes the emitter.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter
import io.reactivex.Emitter

internal class PurchaseDataRepositoryGetPaymentChannels1Inner1(
    private val dataSource: PurchaseDataRepository,
    private val mark: String,
    private val emitter: Emitter<PaymentChannelsModel>
) : Function1<PaymentChannelsModel, Unit> {
    override fun invoke(model: PaymentChannelsModel) {
        val preferences = dataSource.coreStore.preferences
        val currentTimeMillis = System.currentTimeMillis()
        // Both keys combine the user id and mark, so user 42 with mark "vip" gives
        // payment_channel_time_42_vip and payment_channel_42_vip.
        val userId = dataSource.coreStore.getUserId().toString()
        preferences.r(
            currentTimeMillis,
            "payment_channel_time_${userId}_$mark"
        )

        val json = PaymentChannelsModelJsonAdapter((preferences.a_3 as CacheClient).serializer)
            .toJson(model)
        preferences.s(
            "payment_channel_${userId}_$mark",
            json
        )

        // Emission happens only after both preference calls return, so subscribers get the model
        // after the keys were handed over.
        emitter.onNext(model)
        emitter.onComplete()
    }
}
