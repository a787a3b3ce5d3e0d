package com.elritix.data

import com.elritix.data.network.model.AuthModel
import io.reactivex.SingleSource

class UuidLoginMigration(
    private val authRepository: AuthDataRepository,
    private val needMigration: Int
) : Function1<AuthModel, SingleSource<AuthModel>> {

    /**
     * Reads userAuth.id directly, so userAuth must be present in the response before this
     * runs.
     */
    override fun invoke(authModel: AuthModel): SingleSource<AuthModel> {
        return AuthDataRepository.syncMigrationData(
            authRepository,
            needMigration,
            authModel.token,
            authModel.userAuth.id
        ).h { authModel }
    }

}
