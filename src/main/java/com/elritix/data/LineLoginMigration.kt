/*
 * Hands the repository, needMigration, and the token and userAuth.id of the AuthModel to
 * AuthDataRepository.syncMigrationData. The lambda given to h returns the incoming authModel, so
 * the returned source carries an AuthModel.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import io.reactivex.SingleSource

class LineLoginMigration(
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
