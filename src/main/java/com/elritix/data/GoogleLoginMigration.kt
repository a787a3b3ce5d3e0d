package com.elritix.data

import com.elritix.data.network.model.AuthModel
import kg.b0_2

class GoogleLoginMigration(
    private val authRepository: AuthDataRepository,
    private val needMigration: Int
) : Function1<AuthModel, b0_2<AuthModel>> {

    /**
     * Same flow as the other login migrations: sync with this token and user id, then yield
     * authModel.
     */
    override fun invoke(authModel: AuthModel): b0_2<AuthModel> {
        return AuthDataRepository.syncMigrationData(
            authRepository,
            needMigration,
            authModel.token,
            authModel.userAuth.id
        ).h { authModel }
    }

}
