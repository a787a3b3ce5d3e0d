package com.elritix.data

import java.util.Date

/** A book on the user's shelf with where reading stopped, as the server keeps it for the user. */
data class Library(
    val id: String,
    val userId: Int,
    val readTime: Date,
    val addTime: Date,
    val bookId: Int,
    val chapterId: Int,
    val readPosition: Int,
    val readChapterUpdatedAtPosition: Int,
    val isSync: Boolean
)

/** A book of the user's cloud shelf: when it was added and read (epoch ms) and where reading stopped. */
data class BookReferenceItem(
    val bookId: Int,
    val readAt: Long,
    val addedAt: Long,
    val chapterId: Int,
    val readPosition: Int,
    val readChapterVersion: Int?
)

/** The user's cloud shelf after the books were put on it. */
data class BookReference(val userId: Int, val list: List<BookReferenceItem>)
