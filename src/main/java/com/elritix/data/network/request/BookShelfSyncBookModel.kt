package com.elritix.data.network.request

import sync.BookShelfSyncItem

/**
 * A shelf book as the sync request sends it: its place on the shelf (createdTime), when it was
 * last read (readTime) and whether it is pinned (top).
 */
data class BookShelfSyncBookModel(
    val bookId: Int,
    val createdTime: Float,
    val readTime: Float,
    val top: Int
) : BookShelfSyncItem
