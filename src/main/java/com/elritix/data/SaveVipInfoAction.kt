/*
 * Serializes a VIPInfoModel with its generated adapter, passes the JSON to preferences.s under the
 * key given at construction, and then calls RxStore.notifyChanged with user_vip_info.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.VIPInfoModel
import com.elritix.data.network.model.VIPInfoModelJsonAdapter

class SaveVipInfoAction(
    private val repository: UserDataRepository,
    private val key: String
) : (VIPInfoModel) -> Unit {
    override fun invoke(model: VIPInfoModel) {
        val preferences = repository.coreStore.preferences
        preferences.s(
            key,
            VIPInfoModelJsonAdapter((preferences.a_3 as CacheClient).getSerializer()).toJson(model)
        )

        RxStore.notifyChanged("user_vip_info")
    }
}
