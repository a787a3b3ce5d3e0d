package com.elritix.data.database

import androidx.room.b0_2
import app.book.dao.BookDao
import app.book.dao.BookShelfDao
import app.book.dao.ChapterRecordDao
import app.book.dao.ItemStore
import app.book.dao.LibraryDao
import app.book.dao.PurchaseDao
import app.book.dao.ReadRecordDao
import app.book.dao.UserDao

/**
 * Declares one accessor per DAO. AppDatabase_Impl supplies each one, creating the object on the
 * first call and returning that same instance on every later call.
 */
abstract class AppDatabase : b0_2() {
    /** The book table's DAO (callers also name it BookDaoImpl). */
    abstract fun bookDao(): BookDao

    abstract fun libraryDao(): LibraryDao

    abstract fun userDao(): UserDao

    abstract fun bookShelfDao(): BookShelfDao

    abstract fun purchaseDao(): PurchaseDao

    /** The history_op table: a user's read records. */
    abstract fun readRecordDao(): ReadRecordDao

    abstract fun chapterRecordDao(): ChapterRecordDao

    /** The extend_book view: library rows joined with their books. */
    abstract fun extendBookDao(): ExtendBookDao

    /** Deletes single read records from history_op. */
    abstract fun historyDao(): HistoryDao

    abstract fun bookmarkDao(): BookmarkDao

    /** The subscribe table: chapters and whole books a user has bought. */
    abstract fun chapterSubscribeDao(): ChapterSubscribeDao

    /** The DAOs under the names callers also use. */
    fun subscribeDao(): ChapterSubscribeDao = chapterSubscribeDao()

    fun itemStore(): ItemStore = bookDao()

    fun bookDaoImpl(): BookDao = bookDao()

    /** The book table, whose new-chapter mark of a book is cleared when it is read (CacheClearTask). */
    fun bookCacheDao(): BookDao = bookDao()

    /** The shelf table, whose per-user new-chapter mark of a book is cleared when it is read. */
    fun userBookDao(): BookShelfDao = bookShelfDao()

    /** The payment_order table: orders the user started in the payment screens. */
    fun paymentOrderDao(): PurchaseDao = purchaseDao()

    fun getReadRecordDao(): ReadRecordDao = readRecordDao()

    fun getBookLibraryDao(): LibraryDao = libraryDao()

    fun getExtendBookDao(): ExtendBookDao = extendBookDao()

    /** The shelf_op table: shelf changes waiting to go to the cloud. */
    fun getShelfOpDao(): ShelfOpDao = ShelfOpDao(this)
}
