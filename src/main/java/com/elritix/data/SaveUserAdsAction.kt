/*
 * Passes the whole UserVipOwnerModel to the database's updateUserVip and reads nothing else.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVipOwnerModel

class SaveUserAdsAction(
    private val repository: UserDataRepository
) : (UserVipOwnerModel) -> Unit {
    override fun invoke(it: UserVipOwnerModel) {
        repository.coreStore.database.updateUserVip(it)
    }

}
