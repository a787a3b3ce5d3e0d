/*
 * Converts a UserModel into a UserInfo solely through ModelMappers.toUser.
 */
package com.elritix.data

import com.elritix.data.network.model.UserModel
import app.book.dao.ModelMappers
import app.model.UserInfo

object UserInfoMapper : (UserModel) -> UserInfo {
    override fun invoke(it: UserModel): UserInfo {
        return ModelMappers.toUser(it)
    }
}
