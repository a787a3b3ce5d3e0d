/*
 * Converts a UserBadgeModel into a UserBadge through ModelMappers.toUserBadge, with no logic of
 * its own.
 */
package com.elritix.data

import com.elritix.data.network.model.UserBadgeModel
import app.book.dao.ModelMappers
import app.model.UserBadge

object UserBadgeMapper : (UserBadgeModel) -> UserBadge {
    override fun invoke(it: UserBadgeModel): UserBadge {
        return ModelMappers.toUserBadge(it)
    }
}
