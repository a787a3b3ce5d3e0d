/*
 * Reads the current user's cached VIP info string with preferences.j under vip_info:user:<id>,
 * parses it with the generated VIPInfoModel adapter, and converts the result via
 * ModelMappers.toVipInfo.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.VIPInfoModelJsonAdapter
import app.book.dao.ModelMappers
import app.model.VipInfo

class VipInfoFetchAction(private val repository: UserDataRepository) : () -> VipInfo? {
    override fun invoke(): VipInfo? {
        val key = "vip_info:user:${repository.coreStore.getUserId()}"
        return repository.coreStore.preferences.j(key).let {
            val adapter = VIPInfoModelJsonAdapter((repository.coreStore.preferences.a_3 as CacheClient).getSerializer())
            // A blank string is never parsed; it and a null parse result both return null without
            // calling the mapper.
            if (it.isBlank()) {
                null
            } else {
                adapter.fromJson(it)
            }
        }?.run {
            ModelMappers.toVipInfo(this)
        }
    }

}
