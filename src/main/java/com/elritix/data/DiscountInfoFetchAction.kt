/*
 * Reads the current user's cached discount info. A string is fetched from preferences with j under
 * a per-user key, parsed by the generated DiscountInfoModel adapter, and copied into a
 * DiscountInfo.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.DiscountInfoModelJsonAdapter
import model.DiscountInfo

class DiscountInfoFetchAction(private val repository: UserDataRepository) : () -> DiscountInfo? {
    override fun invoke(): DiscountInfo? {
        val userId = repository.coreStore.getUserId()
        // For user id 42 the key is discount_info:user:42.
        val key = "discount_info:user:$userId"
        return repository.coreStore.preferences.j(key).let {
            val adapter = DiscountInfoModelJsonAdapter((repository.coreStore.preferences.a_3 as CacheClient).getSerializer())
            // A blank string (empty or whitespace only) never reaches fromJson; it and a null
            // parse result both make the method return null.
            if (it.isBlank()) {
                null
            } else {
                adapter.fromJson(it)
            }
        }?.run {
            DiscountInfo(
                icon = icon,
                tag = tag,
                title = title,
                desc = desc,
                link = link
            )
        }
    }

}
