package com.elritix.data

import com.elritix.data.network.model.AuthModel
import kg.b0_2

class UuidLoginMigration(
    private val authRepository: AuthDataRepository,
    private val needMigration: Int
) : Function1<AuthModel, b0_2<AuthModel>> {

    /**
     * Reads userAuth.id directly, so userAuth must be present in the response before this
     * runs.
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
