package com.elritix.data

import com.elritix.data.network.model.DiscountInfoModel
import model.DiscountInfo

/**
 * Copies the five fields icon, tag, title, desc and link of a DiscountInfoModel one to one into a
 * DiscountInfo.
 */
object DiscountInfoMapper : (DiscountInfoModel) -> DiscountInfo {
    override fun invoke(it: DiscountInfoModel): DiscountInfo {
        return DiscountInfo(
            icon = it.icon,
            tag = it.tag,
            title = it.title,
            desc = it.desc,
            link = it.link
        )
    }
}
