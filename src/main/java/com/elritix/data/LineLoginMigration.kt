package com.elritix.data

import com.elritix.data.network.model.AuthModel
import kg.b0_2

class LineLoginMigration(
    private val authRepository: AuthDataRepository,
    private val needMigration: Int
) : Function1<AuthModel, b0_2<AuthModel>> {

    /**
     * needMigration is forwarded untouched. The lambda discards whatever it receives and yields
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
