/*
 * Wraps ModelMappers.toUserVipOwner as a function object mapping UserVipOwnerModel to UserVipOwner
 * for callers that expect a function.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVipOwnerModel
import app.book.dao.ModelMappers
import app.model.UserVipOwner

internal object UserVipOwnerMapper : (UserVipOwnerModel) -> UserVipOwner {
    override fun invoke(it: UserVipOwnerModel) = ModelMappers.toUserVipOwner(it)
}
