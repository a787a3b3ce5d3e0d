/*
 * Converts a UserVipOwnerModel into a UserVipOwner entirely through ModelMappers.toUserVipOwner.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVipOwnerModel
import app.book.dao.ModelMappers
import app.model.UserVipOwner

object RefreshUserVipDetailMapper : (UserVipOwnerModel) -> UserVipOwner {
    override fun invoke(it: UserVipOwnerModel): UserVipOwner {
        return ModelMappers.toUserVipOwner(it)
    }
}
