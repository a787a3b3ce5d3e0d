/*
 * Serializes a DiscountInfoModel to JSON with its generated adapter, passes it to preferences.s
 * under the key given at construction, and then calls RxStore.notifyChanged with
 * user_discount_info.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.DiscountInfoModel
import com.elritix.data.network.model.DiscountInfoModelJsonAdapter

class SaveDiscountInfoAction(
    private val repository: UserDataRepository,
    private val key: String
) : (DiscountInfoModel) -> Unit {
    override fun invoke(it: DiscountInfoModel) {
        val preferences = repository.coreStore.preferences
        preferences.s(
            key,
            DiscountInfoModelJsonAdapter((preferences.a_3 as CacheClient).getSerializer()).toJson(it)
        )
        // Reached only after s returns, so a serialization failure skips the notification.
        RxStore.notifyChanged("user_discount_info")
    }
}
