/*
 * Passes the repository, needMigration, the response token and userAuth.id to
 * AuthDataRepository.syncMigrationData. The lambda given to h returns the incoming authModel
 * itself, so the source is typed as AuthModel again.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import io.reactivex.SingleSource

class EmailCodeLoginMigration(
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
