/*
 * When bound is true, copies the response's adId onto the user held by the Room userDao and saves
 * that user through the database wrapper.
 */
package com.elritix.data

import com.elritix.data.network.model.BindDeviceModel

class ReportAdIdAction(private val repository: UserDataRepository) : (BindDeviceModel) -> Unit {
    override fun invoke(it: BindDeviceModel) {
        if (it.bound) {
            val userDao = repository.coreStore.database.database.room.userDao()
            val user = userDao.getUser()
            // If getUser returns null, both safe calls are skipped and nothing is saved.
            user?.adId = it.adId
            user?.let { dbUser ->
                repository.coreStore.database.saveUser(dbUser)
            }
        }
    }
}
