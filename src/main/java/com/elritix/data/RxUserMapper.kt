/*
 * Converts a User entity into a UserInfo through MessageMappers.toUserInfo.
 */
package com.elritix.data

import app.book.entity.User
import mapper.MessageMappers
import app.model.UserInfo

object RxUserMapper : (User) -> UserInfo {
    override fun invoke(it: User): UserInfo {
        return MessageMappers.toUserInfo(it)
    }

}
