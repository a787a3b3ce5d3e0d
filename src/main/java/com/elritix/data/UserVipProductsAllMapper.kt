/*
 * Wraps ModelMappers.toUserVipInfoDetail as a function object, converting the whole
 * UserVIPInfoDetailModel rather than just its recharge list.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVIPInfoDetailModel
import app.book.dao.ModelMappers
import app.model.UserVIPInfoDetail

internal object UserVipProductsAllMapper : (UserVIPInfoDetailModel) -> UserVIPInfoDetail {
    override fun invoke(it: UserVIPInfoDetailModel) = ModelMappers.toUserVipInfoDetail(it)
}
