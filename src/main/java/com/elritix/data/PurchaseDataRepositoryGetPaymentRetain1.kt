/*
 * Maps a network retain-payment model to RetainPayment. It copies content, isShow and title
 * directly. It converts the optional charge info field by field, with every name unchanged. When
 * retainChargeInfo is null, the result's retainChargeInfo is also null rather than failing, so the
 * result can carry display fields with no charge offer attached.
 */
package com.elritix.data

import com.elritix.data.network.model.RetainPaymentModel
import app.model.RetainChargeInfo
import app.model.RetainPayment

internal object PurchaseDataRepositoryGetPaymentRetain1 :
    Function1<RetainPaymentModel, RetainPayment> {
    override fun invoke(it: RetainPaymentModel) = RetainPayment(
        retainChargeInfo = it.retainChargeInfo?.let { info ->
            RetainChargeInfo(
                badgeColor = info.badgeColor,
                badgeText = info.badgeText,
                coinNum = info.coinNum,
                id = info.id,
                name = info.name,
                originalPrice = info.originalPrice,
                premium = info.premium,
                premiumNum = info.premiumNum,
                priceValue = info.priceValue,
                prize = info.prize,
                currencyCode = info.currencyCode,
                retainId = info.retainId,
                originalCoin = info.originalCoin,
                originalPremium = info.originalPremium,
                originalVipPremium = info.originalVipPremium
            )
        },
        content = it.content,
        isShow = it.isShow,
        title = it.title
    )
}
