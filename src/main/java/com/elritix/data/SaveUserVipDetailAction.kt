/*
 * Applies a UserVipOwnerModel in two steps: first to the database through updateUserVip, then as
 * JSON passed to preferences.s under the constructor's key. Afterwards it calls
 * RxStore.notifyChanged with user_detail_vip_info.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter

class SaveUserVipDetailAction(
    private val repository: UserDataRepository,
    private val key: String
) : (UserVipOwnerModel) -> Unit {
    override fun invoke(model: UserVipOwnerModel) {
        // Runs before serialization, so this update stays in effect even if the JSON step throws.
        repository.coreStore.database.updateUserVip(model)
        val preferences = repository.coreStore.preferences
        preferences.s(
            key,
            UserVipOwnerModelJsonAdapter((preferences.a_3 as CacheClient).getSerializer()).toJson(model)
        )
        RxStore.notifyChanged("user_detail_vip_info")
    }
}
