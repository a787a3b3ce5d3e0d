/*
 * Merges items fetched from the cloud into the local library and book tables for one shelf. Mode 0
 * takes CloudShelfEntity rows: it creates or refreshes each book's library row, then updates the
 * cached book row. Any other mode takes CloudReadLogEntity rows and writes each book's last read
 * chapter. The rest set is shared with the caller and collects book ids still to handle: in mode 0
 * those with no cached book row, otherwise every logged book.
 */
package com.elritix.data.database

import app.book.entity.BookLibraryEntity
import entity.CloudReadLogEntity
import app.book.entity.CloudShelfEntity
import kotlin.math.max

class ShelfSyncTask(
    val owner: BookLocalProvider,
    val cloudItems: ArrayList<*>,
    val shelfId: Int,
    val rest: LinkedHashSet<Int>,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val db = owner.databaseHolder.database.libraryDao()
                // itemStore() is the same BookDao as bookDao(), used here for the cached book
                // rows.
                val it = owner.databaseHolder.database.itemStore()
                cloudItems.forEachIndexed { index, item ->
                    val entity = item as CloudShelfEntity
                    val libraryItem = db.getLibraryItem(shelfId, entity.bookId)
                    // A book not yet in this shelf's library gets a new row; refreshTime counts
                    // down with index, e.g. at 1000 s the first three items get 1000, 999 and 998.
                    if (libraryItem == null) {
                        db.saveLibraryItem(
                            BookLibraryEntity(
                                bookId = entity.bookId,
                                refreshTime = System.currentTimeMillis() / 1000L - index,
                                openBook = true,
                                readSeconds = entity.readSeconds,
                                lastChapterId = entity.readChapterId,
                                shelfId = shelfId,
                                cover = entity.cover,
                                name = entity.name
                            )
                        )
                    } else {
                        val readTime = entity.readChapterId
                        val cover = entity.cover
                        val name = entity.name
                        // An existing row is written only when chapter, read seconds, name or
                        // cover differ; readTime here holds the cloud readChapterId.
                        if (readTime != libraryItem.lastChapterId || entity.readSeconds != libraryItem.readSeconds || libraryItem.name != name || libraryItem.cover != cover) {
                            libraryItem.lastChapterId = readTime
                            libraryItem.openBook = true
                            libraryItem.readSeconds = entity.readSeconds
                            libraryItem.shelfId = shelfId
                            libraryItem.cover = cover
                            libraryItem.name = name
                            db.saveLibraryItem(libraryItem)
                        }
                    }
                    val bookId = entity.bookId
                    val bookEntity = it.getItem(bookId)
                    if (bookEntity != null) {
                        val bookUpdateTime = entity.bookUpdateTime
                        // && binds tighter than ||: the mark turns on when the cloud update time
                        // is newer and the last chapter changed, and a mark already set stays set.
                        // E.g. local 100 and chapter 7 against cloud 120 and chapter 9 gives true.
                        val state =
                            bookUpdateTime > bookEntity.bookUpdateTime && entity.lastChapterId != bookEntity.lastChapterId || bookEntity.state
                        val chapterCount = entity.chapterCount
                        val bookName = entity.bookName
                        val category = entity.category
                        val lastChapterId = entity.lastChapterId
                        val lastChapterTitle = entity.lastChapterTitle
                        val chapterLatestUpdate = System.currentTimeMillis() / 1000L
                        val onlineStatus = entity.onlineStatus
                        // The cached row takes the cloud name, counts and chapter data, with
                        // chapterLatestUpdate set to now and readNumber reset to 0.
                        it.putItem(
                            bookEntity.copy(
                                name = bookName,
                                chapterCount = chapterCount,
                                state = state,
                                category = category,
                                lastChapterId = lastChapterId,
                                lastChapterTitle = lastChapterTitle,
                                bookUpdateTime = bookUpdateTime,
                                chapterLatestUpdate = chapterLatestUpdate,
                                readNumber = 0L,
                                onlineStatus = onlineStatus
                            )
                        )
                    } else {
                        // LinkedHashSet ignores repeated ids and keeps first-seen order.
                        rest.add(bookId)
                    }
                }
            }
            else -> {
                val db = owner.databaseHolder.database.libraryDao()
                cloudItems.forEach { item ->
                    val log = item as CloudReadLogEntity
                    val libraryItem = db.getLibraryItem(shelfId, log.bookId)
                    // The position is shifted down by one and floored at 0: a logged 3 is stored
                    // as 2, and 0 or 1 both become 0.
                    var position = log.chapterPosition
                    // A row created from a read log is not marked openBook, unlike rows created
                    // from shelf items.
                    if (libraryItem == null) {
                        position--
                        db.saveLibraryItem(
                            BookLibraryEntity(
                                bookId = log.bookId,
                                weight = log.chapterId,
                                chapterIndex = max(position, 0),
                                chapterTitle = log.chapterTitle,
                                refreshTime = log.readTime,
                                openBook = false,
                                shelfId = shelfId
                            )
                        )
                    } else {
                        libraryItem.weight = log.chapterId
                        libraryItem.chapterTitle = log.chapterTitle
                        position--
                        libraryItem.chapterIndex = max(position, 0)
                        libraryItem.refreshTime = log.readTime
                        libraryItem.shelfId = shelfId
                        db.saveLibraryItem(libraryItem)
                    }
                    // Every logged book id is passed back, whether its row was new or updated.
                    rest.add(log.bookId)
                }
            }
        }
    }
}
