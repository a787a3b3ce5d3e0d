/*
 * Maps a network month-card model to MonthCardProduct by converting its two lists element by
 * element, keeping order and length: list becomes MonthlyCardList entries and cardList becomes
 * CardList entries. In MonthlyCardList several fields are renamed: name becomes coinName,
 * originalPrice becomes priceOrigin, days becomes periodValue, badgeText and badgeColor become
 * discountBadge and discountBadgeColor, and description becomes des. The others copy across
 * unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.MonthCardProductModel
import domain.CardList
import app.model.MonthCardProduct
import domain.MonthlyCardList

internal object PurchaseDataRepositoryGetMonthCardProduct1 :
    Function1<MonthCardProductModel, MonthCardProduct> {
    /**
     * Two source fields are easy to confuse: bonus feeds discountValue while discount feeds
     * discountValueOrigin. CardList entries keep the network field names as they are.
     */
    override fun invoke(it: MonthCardProductModel) = MonthCardProduct(
        list = it.list.map { model ->
            MonthlyCardList(
                id = model.id,
                coinName = model.name,
                price = model.price,
                priceOrigin = model.originalPrice,
                periodValue = model.days,
                coinNum = model.coinNum,
                discountValue = model.bonus,
                discountBadge = model.badgeText,
                discountBadgeColor = model.badgeColor,
                discountValueOrigin = model.discount,
                productId = model.productId,
                currencyCode = model.currencyCode,
                iconUrl = model.iconUrl,
                des = model.description,
                sort = model.sort,
                isRecommend = model.isRecommend,
                status = model.status,
                validDays = model.validDays,
                retainId = model.retainId,
                type = model.type,
                vipLevel = model.vipLevel,
                startTime = model.startTime,
                endTime = model.endTime,
                remark = model.remark,
                extra = model.extra,
                tag = model.tag
            )
        },
        cardList = it.cardList.map { model ->
            CardList(
                id = model.id,
                name = model.name,
                price = model.price,
                coinNum = model.coinNum,
                days = model.days,
                badge = model.badge,
                iconUrl = model.iconUrl,
                status = model.status
            )
        }
    )
}
