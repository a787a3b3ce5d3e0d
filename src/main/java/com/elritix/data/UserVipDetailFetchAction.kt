/*
 * Looks up the current user's VIP owner model with preferences.n under vip_detail_info:user:<id>
 * and converts it with ModelMappers.toUserVipOwner; a null from n gives null.
 */
package com.elritix.data

import app.book.dao.ModelMappers
import app.model.UserVipOwner

class UserVipDetailFetchAction(private val repository: UserDataRepository) : () -> UserVipOwner? {
    override fun invoke(): UserVipOwner? {
        val key =
            "vip_detail_info:user:${repository.coreStore.getUserId()}"
        val model = repository.coreStore.preferences.n(key)
        return model?.run {
            ModelMappers.toUserVipOwner(this)
        }
    }
}
