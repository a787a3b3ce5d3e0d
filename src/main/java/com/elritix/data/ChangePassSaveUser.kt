/*
 * Turns an AuthModel into a local user with toAuth(6) and stores it through the core store's
 * localProvider.saveUser.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import mapper.toAuth

class ChangePassSaveUser(
    private val authRepository: AuthDataRepository
) : Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {
        authRepository.coreStore.localProvider.saveUser(model.toAuth(6))
    }
}
