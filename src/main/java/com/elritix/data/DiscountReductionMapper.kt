/*
 * Builds a DiscountReduction from a DiscountReductionInfoModel: discountTag, packageName and desc
 * are copied, and each detail entry is reduced to a DiscountReductionDetail holding just its name
 * and desc, keeping list order.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscountReductionInfoModel
import model.DiscountReduction
import app.model.DiscountReductionDetail

object DiscountReductionMapper : (DiscountReductionInfoModel) -> DiscountReduction {
    override fun invoke(it: DiscountReductionInfoModel): DiscountReduction {
        return DiscountReduction(
            discountTag = it.discountTag,
            packageName = it.packageName,
            desc = it.desc,
            detail = it.detail.map { discountItem ->
                DiscountReductionDetail(
                    name = discountItem.name,
                    desc = discountItem.desc
                )
            }
        )
    }
}
