package com.elritix.data

import io.reactivex.functions.Action

class IdsUpdateAction(
    val repository: BookRepository,
    val folderId: Int,
    val ids: IntArray
) : Action {

    /**
     * The balance refresh only fires when a user is set; the bought chapters (ids of book folderId)
     * are recorded regardless.
     */
    override fun run() {
        repository.coreStore.refreshBalance()
        val coreStore = repository.coreStore
        coreStore.database.saveChapterSubscribes(ids, folderId, coreStore.currentUserId())
    }
}
