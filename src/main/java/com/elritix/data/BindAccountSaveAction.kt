/*
 * Serializes a BindAccountModel to JSON and stores it with MMKV in an instance whose ID contains
 * the current user id, reusing that same id as the entry's key.
 */
package com.elritix.data

import com.tencent.mmkv.MMKV
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.BindAccountModelJsonAdapter

class BindAccountSaveAction(private val repository: UserDataRepository) : (BindAccountModel) -> Unit {
    override fun invoke(it: BindAccountModel) {
        val store = repository.coreStore
        val preferences = store.preferences
        val userId = store.getUserId()
        // For user id 42 the MMKV ID is user:42:account and the key is "42".
        val user = MMKV.mmkvWithID("user:$userId:account")
        // The cast throws ClassCastException unless preferences.a_3 is a CacheClient, whose
        // serializer feeds the generated adapter.
        val json = BindAccountModelJsonAdapter((preferences.a_3 as CacheClient).getSerializer()).toJson(it)
        user.encode(userId.toString(), json)
    }
}
