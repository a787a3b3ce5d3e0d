package com.elritix.data

import com.elritix.data.network.model.AuthModel
import kg.b0_2

class EmailCodeLoginMigration(
    private val authRepository: AuthDataRepository,
    private val needMigration: Int
) : Function1<AuthModel, b0_2<AuthModel>> {

    /**
     * Runs the migration sync for this login's token and user id. The lambda then ignores its
     * input and yields the original authModel, so later steps still receive it.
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
