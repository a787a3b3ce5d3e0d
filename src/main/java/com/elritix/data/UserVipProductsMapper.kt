/*
 * Keeps only the rechargeList of a UserVIPInfoDetailModel and maps each entry in order through
 * ModelMappers.toUserVipRecharge. An empty list yields an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVIPInfoDetailModel
import app.book.dao.ModelMappers
import model.UserVipRecharge

internal object UserVipProductsMapper : (UserVIPInfoDetailModel) -> List<UserVipRecharge> {
    override fun invoke(it: UserVIPInfoDetailModel) = it.rechargeList.map(ModelMappers::toUserVipRecharge)
}
