/*
 * Sets the avatar of the user held by the Room userDao to the URL returned by an upload, then
 * writes that user back with updateUser.
 */
package com.elritix.data

import com.elritix.data.network.model.UploadAvatarModel

class UploadAvatarAction(private val repository: UserDataRepository) : (UploadAvatarModel) -> Unit {
    override fun invoke(it: UploadAvatarModel) {
        val avatar = it.data?.url
        // A null data or url skips the update, as does a null result from getUser.
        avatar?.let { url ->
            val userDao = repository.coreStore.database.database.room.userDao()
            userDao.getUser()?.apply {
                this.avatar = url
                userDao.updateUser(this)
            }
        }
    }
}
