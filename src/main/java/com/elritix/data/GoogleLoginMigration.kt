/*
 * Sends the repository, needMigration, and the AuthModel's token and userAuth.id to
 * AuthDataRepository.syncMigrationData. The lambda handed to h yields the original authModel,
 * which keeps the result an AuthModel source.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import io.reactivex.SingleSource

class GoogleLoginMigration(
    private val authRepository: AuthDataRepository,
    private val needMigration: Int
) : Function1<AuthModel, SingleSource<AuthModel>> {

    override fun invoke(authModel: AuthModel): SingleSource<AuthModel> {
        return AuthDataRepository.syncMigrationData(
            authRepository,
            needMigration,
            authModel.token,
            authModel.userAuth.id
        ).h { authModel }
    }

}
