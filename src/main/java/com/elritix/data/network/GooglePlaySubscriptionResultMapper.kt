/*
 * Copies coins, reward coins and total from a recharge result into a payment result, adding only
 * the purchase token given at construction.
 */
package com.elritix.data.network

import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.RechargeSuccessModel

internal class GooglePlaySubscriptionResultMapper(
    private val purchaseToken: String
) : (RechargeSuccessModel) -> PaymentResultModel {
    override fun invoke(it: RechargeSuccessModel): PaymentResultModel =
        PaymentResultModel(it.coins, it.rewardCoins, it.total, purchaseToken)
}
