package com.elritix.data.network.request

import sync.BookShelfSyncItem

/**
 * A shelf folder as the sync request sends it, with the books filed in it.
 */
data class BookShelfSyncFolderModel(
    val folderName: String,
    val order: Float,
    val top: Int,
    val bookList: ArrayList<BookShelfSyncBookModel>
) : BookShelfSyncItem
