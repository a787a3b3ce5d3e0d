/*
 * Builds a payment result from a recharge result's coin fields and the stored purchase token; no
 * sku argument is passed, unlike the order mappers.
 */
package com.elritix.data.network

import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.RechargeSuccessModel

internal class GooglePlaySubscriptionNewResultMapper(
    private val purchaseToken: String
) : (RechargeSuccessModel) -> PaymentResultModel {
    override fun invoke(it: RechargeSuccessModel): PaymentResultModel =
        PaymentResultModel(it.coins, it.rewardCoins, it.total, purchaseToken)
}
