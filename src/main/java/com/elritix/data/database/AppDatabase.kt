package com.elritix.data.database

import androidx.room.b0_2
import app.book.dao.BookDaoImpl
import app.book.dao.BookShelfDao
import app.book.dao.ChapterRecordDao
import app.book.dao.DataHolder
import app.book.dao.DelegatingAdapter
import app.book.dao.ItemStore
import app.book.dao.LibraryDao
import app.book.dao.PurchaseDao
import app.book.dao.ReadRecordDao
import app.book.dao.ReadRecordDeleteDao
import app.book.dao.ReadingStatisticStore
import app.book.dao.SocialAuthManager
import app.book.dao.UserDao

/**
 * Declares one accessor per DAO. AppDatabase_Impl supplies each one, creating the object on the
 * first call and returning that same instance on every later call.
 */
abstract class AppDatabase : b0_2() {
    abstract fun bookDaoImpl(): BookDaoImpl

    abstract fun itemStore(): ItemStore

    abstract fun libraryDao(): LibraryDao

    abstract fun userDao(): UserDao

    abstract fun bookShelfDao(): BookShelfDao

    abstract fun purchaseDao(): PurchaseDao
    abstract fun dataHolder(): DataHolder

    abstract fun readRecordDao(): ReadRecordDao

    abstract fun delegatingAdapter(): DelegatingAdapter

    abstract fun readingStatisticStore(): ReadingStatisticStore
    abstract fun readRecordDeleteDao(): ReadRecordDeleteDao

    abstract fun chapterRecordDao(): ChapterRecordDao

    abstract fun socialAuthManager(): SocialAuthManager

    /** The DAOs under the names callers also use. */
    fun getReadRecordDao(): ReadRecordDao = readRecordDao()

    fun getBookLibraryDao(): LibraryDao = libraryDao()

    fun bookDao(): BookDaoImpl = bookDaoImpl()
}
