/*
 * Converts each User entity in the list into a UserInfo through MessageMappers.toUserInfo,
 * preserving order.
 */
package com.elritix.data

import app.book.entity.User
import mapper.MessageMappers
import app.model.UserInfo

object UserHistoryMapper : (List<User>) -> List<UserInfo> {
    override fun invoke(it: List<User>): List<UserInfo> {
        return it.map { user ->
            MessageMappers.toUserInfo(user)
        }
    }
}
