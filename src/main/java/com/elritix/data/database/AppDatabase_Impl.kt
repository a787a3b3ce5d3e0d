package com.elritix.data.database

import androidx.room.f0_2
import androidx.room.f_2
import androidx.room.q_2
import androidx.work.impl.g0_2
import androidx.work.impl.model.a0_2
import androidx.work.impl.model.b_2
import androidx.work.impl.model.w_2
import app.book.dao.BookDao
import app.book.dao.BookDaoImpl
import dao.BookOnlineStatusDao
import app.book.dao.BookShelfDao
import app.book.dao.ChapterRecordDao
import app.book.dao.DataHolder
import app.book.dao.DelegatingAdapter
import app.book.dao.ItemStore
import app.book.dao.LibraryDao
import dao.ListOfCharactersConverter
import dao.OTAUpdateManager
import dao.PayChannel
import app.book.dao.PurchaseDao
import dao.PurchaseStatement
import app.book.dao.ReadRecordDao
import app.book.dao.ReadRecordDeleteDao
import dao.ReadRecordDeleteStatement
import dao.ReadRecordStatement
import app.book.dao.ReadingStatisticStore
import app.book.dao.SocialAuthManager
import dao.SocialAuthStatement
import dao.StoreVersionManager
import app.book.dao.UserDao
import sqlite.OpenHelper
import support.ConfigurationBuilders
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Builds each DAO once per database instance. All accessors lock on this, so building one DAO
 * briefly blocks the first-time building of any other.
 */
class AppDatabase_Impl : AppDatabase() {

    @Volatile
    var cachedUserDao: UserDao? = null

    @Volatile
    var cachedBookDao: BookDao? = null

    @Volatile
    var cachedLibraryDao: LibraryDao? = null

    @Volatile
    var cachedSocialAuthManager: SocialAuthManager? = null

    @Volatile
    var cachedReadRecordDao: ReadRecordDao? = null

    @Volatile
    var cachedReadingStatisticStore: ReadingStatisticStore? = null

    @Volatile
    var cachedDataHolder: DataHolder? = null

    @Volatile
    var cachedPurchaseDao: PurchaseDao? = null

    @Volatile
    var cachedBookDaoImpl: BookDaoImpl? = null

    @Volatile
    var cachedDelegatingAdapter: DelegatingAdapter? = null

    @Volatile
    var cachedChapterRecordDao: ChapterRecordDao? = null

    @Volatile
    var cachedReadRecordDeleteDao: ReadRecordDeleteDao? = null

    @Volatile
    var cachedBookShelfDao: BookShelfDao? = null

    /**
     * Maps each view to the tables it selects from: extend_book reads library and book, and
     * extend_book_shelf reads book_shelf and library. Keep these sets in step with the view
     * queries. The names passed last list every table.
     */
    override fun d(): q_2 {
        // No shadow tables are used, so this map stays empty.
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(2)
        val extendBookTables = HashSet<String>(2)
        extendBookTables.add("library")
        extendBookTables.add("book")
        viewTables.put("extend_book", extendBookTables)
        val extendBookShelfTables = HashSet<String>(2)
        extendBookShelfTables.add("book_shelf")
        extendBookShelfTables.add("library")
        viewTables.put("extend_book_shelf", extendBookShelfTables)
        return q_2(this, shadowTablesMap, viewTables, "user", "book", "library", "comment_like", "shelf_op", "history_op", "search_history", "reading_statistic", "subscribe", "payment_order", "PopupActEntity", "user_action_show_time", "bookmark", "ads_config", "book_shelf", "download")
    }

    override fun e(config: f_2): OpenHelper {
        val callback = f0_2(config, g0_2(this, 32, 2), "3fcaf503f016030d3a08ef21d5e01056", "f4431365de951970d5c2e71c63f1d2ee")
        val configuration = ConfigurationBuilders.newBuilder(config.a)
        configuration.name = config.b
        configuration.callback = callback
        val sQLiteOpenHelperConfiguration = configuration.build()
        return config.c.create(sQLiteOpenHelperConfiguration)
    }

    /**
     * Ignores its argument and returns a new empty list on each call.
     */
    override fun f(autoMigrationSpecs: LinkedHashMap<Any?, Any?>): MutableList<Any?> {
        return ArrayList()
    }

    /**
     * Returns a new empty set on each call.
     */
    override fun i(): MutableSet<Any?> {
        return HashSet()
    }

    /**
     * Every class is registered with an empty list. A class that is left out here has no entry at
     * all.
     */
    override fun j(): MutableMap<Any?, Any?> {
        val typeConvertersMap = HashMap<Any?, Any?>()
        typeConvertersMap.put(UserDao::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(ItemStore::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(LibraryDao::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(ListOfCharactersConverter::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(SocialAuthManager::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(ReadRecordDao::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(StoreVersionManager::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(ReadingStatisticStore::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(DataHolder::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(PurchaseDao::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(BookDaoImpl::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(DelegatingAdapter::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(PayChannel::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(OTAUpdateManager::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(ChapterRecordDao::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(ReadRecordDeleteDao::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(BookShelfDao::class.java, Collections.emptyList<Any>())
        typeConvertersMap.put(BookOnlineStatusDao::class.java, Collections.emptyList<Any>())
        return typeConvertersMap
    }

    /**
     * Double-checked creation. The unlocked read returns at once after the first call, and the
     * second check inside the lock stops two threads from each building a DAO.
     */
    override fun readRecordDeleteDao(): ReadRecordDeleteDao {
        if (this.cachedReadRecordDeleteDao != null) {
            return this.cachedReadRecordDeleteDao!!
        }
        val readRecordDeleteDao = synchronized(this) {
            if (this.cachedReadRecordDeleteDao == null) {
                val dao = ReadRecordDeleteDao()
                dao.database = this
                dao.insertionAdapter = b_2(dao, this, 8)
                dao.firstStatement = ReadRecordDeleteStatement(this, 0)
                dao.secondStatement = ReadRecordDeleteStatement(this, 1)
                // Publish the DAO only after all its fields are assigned, because other threads
                // read this field without the lock.
                this.cachedReadRecordDeleteDao = dao
            }
            this.cachedReadRecordDeleteDao
        }
        // This cannot be null here. The block assigns the field whenever it is null, and this
        // class never resets it.
        return readRecordDeleteDao!!
    }

    /**
     * The ItemStore handed out is a BookDao held in cachedBookDao.
     */
    override fun itemStore(): ItemStore {
        if (this.cachedBookDao != null) {
            return this.cachedBookDao!!
        }
        val bookDao = synchronized(this) {
            if (this.cachedBookDao == null) {
                this.cachedBookDao = BookDao(this)
            }
            this.cachedBookDao
        }
        return bookDao!!
    }

    override fun libraryDao(): LibraryDao {
        if (this.cachedLibraryDao != null) {
            return this.cachedLibraryDao!!
        }
        val libraryDao = synchronized(this) {
            if (this.cachedLibraryDao == null) {
                this.cachedLibraryDao = LibraryDao(this)
            }
            this.cachedLibraryDao
        }
        return libraryDao!!
    }

    override fun bookShelfDao(): BookShelfDao {
        if (this.cachedBookShelfDao != null) {
            return this.cachedBookShelfDao!!
        }
        val bookShelfDao = synchronized(this) {
            if (this.cachedBookShelfDao == null) {
                this.cachedBookShelfDao = BookShelfDao(this)
            }
            this.cachedBookShelfDao
        }
        return bookShelfDao!!
    }

    override fun chapterRecordDao(): ChapterRecordDao {
        if (this.cachedChapterRecordDao != null) {
            return this.cachedChapterRecordDao!!
        }
        val chapterRecordDao = synchronized(this) {
            if (this.cachedChapterRecordDao == null) {
                this.cachedChapterRecordDao = ChapterRecordDao(this)
            }
            this.cachedChapterRecordDao
        }
        return chapterRecordDao!!
    }

    override fun bookDaoImpl(): BookDaoImpl {
        if (this.cachedBookDaoImpl != null) {
            return this.cachedBookDaoImpl!!
        }
        val bookDaoImpl = synchronized(this) {
            if (this.cachedBookDaoImpl == null) {
                this.cachedBookDaoImpl = BookDaoImpl(this, 0)
            }
            this.cachedBookDaoImpl
        }
        return bookDaoImpl!!
    }

    override fun delegatingAdapter(): DelegatingAdapter {
        if (this.cachedDelegatingAdapter != null) {
            return this.cachedDelegatingAdapter!!
        }
        val delegatingAdapter = synchronized(this) {
            if (this.cachedDelegatingAdapter == null) {
                this.cachedDelegatingAdapter = DelegatingAdapter(this)
            }
            this.cachedDelegatingAdapter
        }
        return delegatingAdapter!!
    }

    override fun readRecordDao(): ReadRecordDao {
        if (this.cachedReadRecordDao != null) {
            return this.cachedReadRecordDao!!
        }
        val readRecordDao = synchronized(this) {
            if (this.cachedReadRecordDao == null) {
                val dao = ReadRecordDao()
                dao.database = this
                dao.insertionAdapter = b_2(dao, this, 13)
                dao.firstStatement = ReadRecordStatement(this, 0)
                dao.secondStatement = ReadRecordStatement(this, 1)
                dao.thirdStatement = ReadRecordStatement(this, 2)
                this.cachedReadRecordDao = dao
            }
            this.cachedReadRecordDao
        }
        return readRecordDao!!
    }

    override fun purchaseDao(): PurchaseDao {
        if (this.cachedPurchaseDao != null) {
            return this.cachedPurchaseDao!!
        }
        val purchaseDao = synchronized(this) {
            if (this.cachedPurchaseDao == null) {
                val dao = PurchaseDao()
                dao.database = this
                dao.insertionAdapter = b_2(dao, this, 14)
                dao.firstStatement = PurchaseStatement(this, 0)
                dao.secondStatement = PurchaseStatement(this, 1)
                this.cachedPurchaseDao = dao
            }
            this.cachedPurchaseDao
        }
        return purchaseDao!!
    }

    /**
     * Unlike the statement classes used by the other DAOs, both statements here come from w_2 and
     * a0_2 and take the DAO itself.
     */
    override fun readingStatisticStore(): ReadingStatisticStore {
        if (this.cachedReadingStatisticStore != null) {
            return this.cachedReadingStatisticStore!!
        }
        val readingDao = synchronized(this) {
            if (this.cachedReadingStatisticStore == null) {
                val dao = ReadingStatisticStore()
                dao.database = this
                dao.insertionAdapter = b_2(dao, this, 15)
                dao.firstStatement = w_2(dao, this, 1)
                dao.secondStatement = a0_2(dao, this, 1)
                this.cachedReadingStatisticStore = dao
            }
            this.cachedReadingStatisticStore
        }
        return readingDao!!
    }

    /**
     * Only one statement is set on this DAO.
     */
    override fun dataHolder(): DataHolder {
        if (this.cachedDataHolder != null) {
            return this.cachedDataHolder!!
        }
        val dataHolder = synchronized(this) {
            if (this.cachedDataHolder == null) {
                val dao = DataHolder()
                dao.database = this
                dao.insertionAdapter = b_2(dao, this, 17)
                dao.firstStatement = a0_2(dao, this, 2)
                this.cachedDataHolder = dao
            }
            this.cachedDataHolder
        }
        return dataHolder!!
    }

    override fun socialAuthManager(): SocialAuthManager {
        if (this.cachedSocialAuthManager != null) {
            return this.cachedSocialAuthManager!!
        }
        val socialAuthManager = synchronized(this) {
            if (this.cachedSocialAuthManager == null) {
                val dao = SocialAuthManager()
                dao.database = this
                dao.insertionAdapter = b_2(dao, this, 16)
                dao.firstStatement = SocialAuthStatement(this, 0)
                dao.secondStatement = SocialAuthStatement(this, 1)
                this.cachedSocialAuthManager = dao
            }
            this.cachedSocialAuthManager
        }
        return socialAuthManager!!
    }

    override fun userDao(): UserDao {
        if (this.cachedUserDao != null) {
            return this.cachedUserDao!!
        }
        val userDao = synchronized(this) {
            if (this.cachedUserDao == null) {
                this.cachedUserDao = UserDao(this)
            }
            this.cachedUserDao
        }
        return userDao!!
    }
}
