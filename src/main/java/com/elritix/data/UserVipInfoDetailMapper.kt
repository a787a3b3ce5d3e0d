package com.elritix.data

import com.elritix.data.network.model.UserVIPInfoDetailModel
import app.book.dao.ModelMappers
import app.model.UserVIPInfoDetail

/**
 * Converts a UserVIPInfoDetailModel into a UserVIPInfoDetail by delegating entirely to
 * ModelMappers.toUserVipInfoDetail.
 */
object UserVipInfoDetailMapper : (UserVIPInfoDetailModel) -> UserVIPInfoDetail {
    override fun invoke(it: UserVIPInfoDetailModel): UserVIPInfoDetail {
        return ModelMappers.toUserVipInfoDetail(it)
    }

}
