/*
 * Passes the repository, needMigration, and the AuthModel's token and userAuth.id to
 * AuthDataRepository.syncMigrationData. The lambda given to h returns the same authModel, so the
 * caller receives an AuthModel source.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import io.reactivex.SingleSource

class WechatLoginMigration(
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
