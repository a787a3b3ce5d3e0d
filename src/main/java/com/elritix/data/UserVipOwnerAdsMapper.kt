/*
 * Converts a UserVipOwnerModel into a UserVipOwner through ModelMappers.toUserVipOwner alone.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVipOwnerModel
import app.book.dao.ModelMappers
import app.model.UserVipOwner

object UserVipOwnerAdsMapper : (UserVipOwnerModel) -> UserVipOwner {
    override fun invoke(it: UserVipOwnerModel): UserVipOwner {
        return ModelMappers.toUserVipOwner(it)
    }
}
