/*
 * Converts the AuthModel with toAuth(6) and saves the result as the local user via the core
 * store's localProvider.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import mapper.toAuth

class RegisterEmailSaveUser(
    private val authRepository: AuthDataRepository
) : Function1<AuthModel, Unit> {
    override fun invoke(model: AuthModel) {
        authRepository.coreStore.localProvider.saveUser(model.toAuth(6))
    }
}
