/*
 * Writes BookEntity rows into the book table through Room. The base adapter prepares the statement
 * from createQuery and calls bind for each entity, which casts it to BookEntity and binds its
 * thirty-eight columns by position. The query's column order and the bind indexes must stay in
 * step.
 */
package app.book.dao

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.book.entity.BookEntity

/**
 * Inserts book rows; a row with the same bookId replaces the stored one. The cover is stored in the
 * vert and horz columns, which are NULL when the book has none.
 */
class BookInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {

    /**
     * The thirty-eight columns are bound by position. A new column needs a placeholder here and a
     * bind at the matching index in bind.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `book` (`bookId`,`name`,`chapterCount`,`authorName`,`authorId`,`caption`,`shortCaption`,`category`,`subcategory`,`lastChapterId`,`lastChapterTitle`,`chapterUpdateTime`,`voteNumber`,`readNumber`,`status`,`label`,`tags`,`wordCount`,`sectionId`,`entireSubscribe`,`bookUpdateTime`,`chapterLatestUpdate`,`evaluation`,`bookUpdateState`,`score`,`bookTag`,`createTime`,`copyright`,`isOriginal`,`ageClass`,`authorHomeLink`,`totalPv`,`vipBookLabel`,`bookVip`,`isVipPreempt`,`isShortStory`,`vert`,`horz`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * The adapter is typed to Any, so anything but a BookEntity fails the cast with a
     * ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val book = entity as BookEntity
        statement.bindLong(1, book.bookId.toLong())
        statement.bindString(2, book.name)
        statement.bindLong(3, book.chapterCount.toLong())
        statement.bindString(4, book.authorName)
        statement.bindLong(5, book.authorId.toLong())
        statement.bindString(6, book.caption)
        statement.bindString(7, book.shortCaption)
        statement.bindString(8, book.category)
        statement.bindString(9, book.subcategory)
        statement.bindLong(10, book.lastChapterId.toLong())
        statement.bindString(11, book.lastChapterTitle)
        // Times such as chapterUpdateTime are bound as longs without conversion.
        statement.bindLong(12, book.chapterUpdateTime)
        statement.bindLong(13, book.voteNumber.toLong())
        statement.bindLong(14, book.readNumber.toLong())
        statement.bindLong(15, book.status.toLong())
        statement.bindString(16, book.label)
        statement.bindString(17, book.tags)
        statement.bindLong(18, book.wordCount.toLong())
        statement.bindLong(19, book.sectionId.toLong())
        // Booleans are stored as 1 or 0 integers, as are bookUpdateState and isShortStory below.
        statement.bindLong(20, if (book.entireSubscribe) 1L else 0L)
        statement.bindLong(21, book.bookUpdateTime)
        statement.bindLong(22, book.chapterLatestUpdate)
        statement.bindString(23, book.evaluation)
        statement.bindLong(24, if (book.bookUpdateState) 1L else 0L)
        statement.bindDouble(25, book.score.toDouble())
        statement.bindString(26, book.bookTag)
        statement.bindLong(27, book.createTime)
        statement.bindString(28, book.copyright)
        statement.bindLong(29, book.isOriginal.toLong())
        statement.bindString(30, book.ageClass)
        statement.bindString(31, book.authorHomeLink)
        statement.bindString(32, book.totalPv)
        statement.bindLong(33, book.vipBookLabel.toLong())
        statement.bindLong(34, book.bookVip.toLong())
        statement.bindLong(35, book.isVipPreempt.toLong())
        statement.bindLong(36, if (book.isShortStory) 1L else 0L)
        // A book with no cover leaves both vert and horz NULL. A cover with only one side set
        // stores NULL for the other side.
        bindNullable(statement, 37, book.cover?.vert)
        bindNullable(statement, 38, book.cover?.horz)
    }

    /**
     * bindString takes no null, so null values go through bindNull instead.
     */
    private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
