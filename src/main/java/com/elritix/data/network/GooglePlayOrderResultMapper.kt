/*
 * Builds a payment result from a recharge result's coin fields plus the purchase token and sku
 * fixed when the mapper was created.
 */
package com.elritix.data.network

import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.RechargeSuccessModel

internal class GooglePlayOrderResultMapper(
    private val purchaseToken: String,
    private val sku: String
) : (RechargeSuccessModel) -> PaymentResultModel {
    override fun invoke(it: RechargeSuccessModel): PaymentResultModel =
        PaymentResultModel(it.coins, it.rewardCoins, it.total, purchaseToken, sku)
}
