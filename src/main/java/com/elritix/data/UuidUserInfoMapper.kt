/*
 * Builds a UserInfo by applying toUser to the AuthModel's userAuth, and the token is not used.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import app.model.UserInfo
import app.book.dao.toUser

object UuidUserInfoMapper : Function1<AuthModel, UserInfo> {
    override fun invoke(it: AuthModel): UserInfo {
        return it.userAuth.toUser()
    }
}
