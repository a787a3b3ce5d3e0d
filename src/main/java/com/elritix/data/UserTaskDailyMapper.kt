/*
 * Produces a UserBadge from a UserBadgeModel by calling ModelMappers.toUserBadge, adding nothing
 * here.
 */
package com.elritix.data

import com.elritix.data.network.model.UserBadgeModel
import app.book.dao.ModelMappers
import app.model.UserBadge

object UserTaskDailyMapper : (UserBadgeModel) -> UserBadge {
    override fun invoke(it: UserBadgeModel): UserBadge {
        return ModelMappers.toUserBadge(it)
    }
}
