/*
 * Calls AuthDataRepository.syncMigrationData with the repository, needMigration, and the token and
 * userAuth.id from the AuthModel. The lambda passed to h returns that same authModel, so the
 * caller gets back an AuthModel source.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import io.reactivex.SingleSource

class FacebookLoginMigration(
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
