/*
 * Runs one of three shelf jobs for a BookLocalProvider as a Runnable, chosen by mode: 0 passes the
 * ids to runMigration, 1 adds each BookEntity to the shelf under the shelf's top folder name, and
 * any other mode writes a library row or read time for each book id.
 */
package com.elritix.data.database

import app.book.entity.BookEntity
import com.elritix.data.database.BookShelfMigrationCallback.Companion.runMigration
import app.book.entity.BookLibraryEntity

class BookShelfTask : Runnable {

    val owner: BookLocalProvider
    val bookIds: List<*>
    val shelfId: Int
    val mode: Int

    /**
     * This constructor always selects mode 0.
     */
    constructor(owner: BookLocalProvider, shelfId: Int, bookIds: List<*>) {
        this.mode = 0
        this.owner = owner
        this.shelfId = shelfId
        this.bookIds = bookIds
    }

    constructor(shelfId: Int, owner: BookLocalProvider, mode: Int, bookIds: ArrayList<*>) : super() {
        this.shelfId = shelfId
        this.owner = owner
        this.mode = mode
        this.bookIds = bookIds
    }

    override fun run() {
        when (mode) {
            0 -> runMigration(this.owner, shelfId, bookIds as List<Nothing>)
            1 -> bookIds.forEach {
                owner.addBookToShelf(
                    it as BookEntity,
                    shelfId,
                    owner.getTopFolderName(shelfId)
                )
            }
            else -> bookIds.forEachIndexed { index, i ->
                val bookId = (i as Number).toInt()
                // Earlier ids get larger values: for three ids the first gets 3, the second 2, the
                // last 1.
                val readSeconds = bookIds.size - index
                val holder = owner.databaseHolder
                val temp =
                    holder.database.libraryDao()
                        .getLibraryItem(shelfId = shelfId, bookId = bookId)
                val database = holder.database
                // A missing row is created with the computed readSeconds and openBook set; an
                // existing row only gets the current time in seconds as its read time.
                if (temp == null) {
                    val libraryItem = BookLibraryEntity()
                    libraryItem.bookId = bookId
                    libraryItem.openBook = true
                    libraryItem.readSeconds = readSeconds.toLong()
                    database.libraryDao().saveLibraryItem(libraryItem)
                } else {
                    database.libraryDao().updateReadTime(
                        shelfId = shelfId,
                        bookId = bookId,
                        readTime = System.currentTimeMillis() / 1000L
                    )
                }

                // Runs for every id, whether its row was new or already present.
                owner.saveLibrarySetting(shelfId, bookId, 0)
            }
        }
    }

}
