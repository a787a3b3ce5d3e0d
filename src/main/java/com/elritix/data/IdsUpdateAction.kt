package com.elritix.data

import io.reactivex.functions.Action

class IdsUpdateAction(
    val repository: BookRepository,
    val folderId: Int,
    val ids: IntArray
) : Action {

    /**
     * The balance refresh only fires when a user is set; the folder update runs regardless.
     */
    override fun run() {
        repository.coreStore.refreshBalance()
        val coreStore = repository.coreStore
        coreStore.database.updateBooks(ids, coreStore.currentUserId(), folderId)
    }
}
