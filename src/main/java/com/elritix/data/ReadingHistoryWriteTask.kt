/*
 * Keeps one reading-history row per user and book up to date, then appends a read-log entry
 * through the database.
 */
package com.elritix.data

import entity.ReadingHistoryEntity
import io.reactivex.functions.Action

// Stores the reading position of the chapter and logs the read time.
internal class ReadingHistoryWriteTask(
    private val owner: BookRepository,
    private val bookId: Int,
    private val chapterId: Int,
    private val chapterTitle: String,
    private val chapterIndex: Int,
    private val position: Int?
) : Action {
    override fun run() {
        val database = owner.coreStore.database
        // A null position is stored as 0.
        val chapterPosition = position ?: 0
        val userId = owner.coreStore.getUserId()
        val historyDao = database.local.appDatabase.readingHistoryDao()
        val history = historyDao.find(userId, bookId)
        // With no row yet for this user and book, a new entity is built from the chapter data.
        if (history == null) {
            historyDao.insert(
                ReadingHistoryEntity(
                    bookId, chapterId, chapterIndex, chapterPosition, chapterTitle,
                    System.currentTimeMillis() / 1000L, userId = userId
                )
            )
        } else {
            val readTime = System.currentTimeMillis() / 1000L
            // Copying the existing row keeps its other fields; only chapter, index, position,
            // title and read time change.
            historyDao.insert(
                history.copy(
                    chapterId = chapterId,
                    chapterIndex = chapterIndex,
                    chapterPosition = chapterPosition,
                    chapterTitle = chapterTitle,
                    readTime = readTime
                )
            )
        }
        // Times here are Unix seconds. Each of the three clock reads is separate, so the history
        // and log times can differ by a second.
        database.saveReadLog(userId, bookId, chapterId, (System.currentTimeMillis() / 1000L).toInt())
    }
}
