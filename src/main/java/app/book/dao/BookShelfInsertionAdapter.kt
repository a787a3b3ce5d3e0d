/*
 * Writes BookShelfEntity rows into the book_shelf table through Room. The base adapter prepares
 * the statement from createQuery, and bind fills its twenty-two placeholders from one cast entity
 * by position, so the column list and the bind indexes must change together.
 */
package app.book.dao

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.book.entity.BookShelfEntity

/**
 * Inserts book_shelf rows; a row with the same key replaces the stored one. The cover is stored in
 * the vert and horz columns, which are NULL when the book has none.
 */
class BookShelfInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {

    /**
     * There are twenty-two columns, and bookId is ninth, not first, so the indexes follow this
     * list rather than the entity's key.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `book_shelf` (`userId`,`sectionId`,`bookStatus`,`bookUpdate`,`bookChapters`,`lastChapterId`,`lastChapterTitle`,`isGive`,`bookId`,`bookName`,`subClassName`,`badgeText`,`badgeColor`,`tId`,`folderName`,`orderFile`,`order`,`top`,`createTime`,`bookUpdateState`,`vert`,`horz`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // Any object but a BookShelfEntity fails this cast with a ClassCastException.
        val book = entity as BookShelfEntity
        statement.bindLong(1, book.userId.toLong())
        statement.bindLong(2, book.sectionId.toLong())
        statement.bindLong(3, book.bookStatus.toLong())
        statement.bindLong(4, book.bookUpdate)
        statement.bindLong(5, book.bookChapters.toLong())
        statement.bindLong(6, book.lastChapterId.toLong())
        statement.bindString(7, book.lastChapterTitle)
        statement.bindLong(8, book.isGive.toLong())
        statement.bindLong(9, book.bookId.toLong())
        statement.bindString(10, book.bookName)
        statement.bindString(11, book.subClassName)
        statement.bindString(12, book.badgeText)
        statement.bindString(13, book.badgeColor)
        statement.bindString(14, book.tId)
        statement.bindString(15, book.folderName)
        statement.bindDouble(16, book.orderFile.toDouble())
        statement.bindDouble(17, book.order.toDouble())
        statement.bindLong(18, book.top.toLong())
        statement.bindLong(19, book.createTime)
        // bookUpdateState is stored as 1 for true and 0 for false.
        statement.bindLong(20, if (book.bookUpdateState) 1L else 0L)
        // No cover, or a cover side that is null, leaves that column NULL through bindNullable.
        bindNullable(statement, 21, book.cover?.vert)
        bindNullable(statement, 22, book.cover?.horz)
    }

    private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
