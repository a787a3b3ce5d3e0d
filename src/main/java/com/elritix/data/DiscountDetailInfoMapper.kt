/*
 * Flattens a DiscountDetailInfoModel into a DiscountDetailInfo. Text, link and status fields are
 * copied unchanged. The ranks and privileges lists are rebuilt element by element in input order,
 * the single recommendBanner becomes a DialogRecommendBanner, and recommendStore is handed to
 * ModelMappers.toStoreRecommend.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscountDetailInfoModel
import app.book.dao.ModelMappers
import app.model.DialogRecommendBanner
import app.model.DiscountDetailInfo
import app.model.DiscountRank
import app.model.Privilege

object DiscountDetailInfoMapper : (DiscountDetailInfoModel) -> DiscountDetailInfo {
    override fun invoke(it: DiscountDetailInfoModel): DiscountDetailInfo {
        // Each DiscountRank carries order as a plain field value; the ranks list itself is not
        // sorted by it, so ranks [order 3, order 1] stay in that sequence.
        return DiscountDetailInfo(
            icon = it.icon,
            background = it.background,
            title = it.title,
            timeDesc = it.timeDesc,
            statusDesc = it.statusDesc,
            status = it.status,
            tag = it.tag,
            amountDesc = it.amountDesc,
            orderLimitDesc = it.orderLimitDesc,
            acceptLink = it.acceptLink,
            privilegeDesc = it.privilegeDesc,
            receiveTimeDesc = it.receiveTimeDesc,
            payTimeDesc = it.payTimeDesc,
            ranks = it.ranks.map { rankModel ->
                DiscountRank(
                    rankId = rankModel.rankId,
                    name = rankModel.name,
                    icon = rankModel.icon,
                    desc = rankModel.desc,
                    acceptLink = rankModel.acceptLink,
                    order = rankModel.order
                )
            },
            privileges = it.privileges.map { privModel ->
                Privilege(
                    name = privModel.name,
                    desc = privModel.desc,
                    icon = privModel.icon
                )
            },
            recommendBanner = it.recommendBanner.run {
                // Inside run, the bare names desc, image and link resolve to recommendBanner's own
                // properties rather than to the outer model's fields.
                DialogRecommendBanner(
                    desc = desc,
                    image = image,
                    link = link
                )
            },
            recommendStore = ModelMappers.toStoreRecommend(it.recommendStore)
        )
    }
}
