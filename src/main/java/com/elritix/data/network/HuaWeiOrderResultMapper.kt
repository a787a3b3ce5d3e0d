/*
 * Builds a payment result from a recharge result's coins, reward coins and total, plus the
 * purchase token and sku supplied at construction.
 */
package com.elritix.data.network

import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.RechargeSuccessModel

internal class HuaWeiOrderResultMapper(
    private val purchaseToken: String,
    private val sku: String
) : (RechargeSuccessModel) -> PaymentResultModel {
    override fun invoke(it: RechargeSuccessModel): PaymentResultModel =
        PaymentResultModel(it.coins, it.rewardCoins, it.total, purchaseToken, sku)
}
