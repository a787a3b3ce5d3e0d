/*
 * Converts the AuthModel into a user entity with MessageMappers.toUserEntity, always passing isVip
 * as 0, and hands it to the database's saveAuthUser.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import mapper.MessageMappers

class SetupPasswordAction(private val repository: UserDataRepository) : (AuthModel) -> Unit {
    override fun invoke(t: AuthModel) {
        repository.coreStore.database.saveAuthUser(
            MessageMappers.toUserEntity(
                authModel = t,
                isVip = 0
            )
        )
    }

}
