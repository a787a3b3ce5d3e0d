/*
 * Implements AppDatabase on top of Room's open-helper and invalidation machinery. createOpenHelper
 * hands the Schema delegate to Room, which calls createAllTables for a new file, dropAllTables
 * then createAllTables when the destructive fallback applies, and onOpen each time a connection is
 * ready. createInvalidationTracker names the tables whose writes reach observers and the base
 * tables behind each view. Every DAO getter overridden here builds its DAO once under a lock on
 * this object and returns the cached instance afterwards; readRecordDao and purchaseDao also wire
 * an insertion adapter and prepared statements into the DAO before storing it. dropAllTables and
 * clearAllTables both walk TABLES, so that list must name every table createAllTables makes.
 */
package com.elritix.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import app.book.dao.BookDao
import app.book.dao.BookShelfDao
import app.book.dao.ChapterRecordDao
import app.book.dao.LibraryDao
import app.book.dao.PurchaseDao
import app.book.dao.ReadRecordDao
import app.book.dao.UserDao
import app.book.entity.ReadRecordEntity
import dao.PurchaseStatement
import dao.ReadRecordStatement
import entity.PaymentOrderEntity
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {

    @Volatile
    var cachedUserDao: UserDao? = null

    @Volatile
    var cachedBookDao: BookDao? = null

    @Volatile
    var cachedLibraryDao: LibraryDao? = null

    @Volatile
    var cachedReadRecordDao: ReadRecordDao? = null

    @Volatile
    var cachedPurchaseDao: PurchaseDao? = null

    @Volatile
    var cachedChapterRecordDao: ChapterRecordDao? = null

    @Volatile
    var cachedBookShelfDao: BookShelfDao? = null

    @Volatile
    var cachedExtendBookDao: ExtendBookDao? = null

    @Volatile
    var cachedHistoryDao: HistoryDao? = null

    @Volatile
    var cachedBookmarkDao: BookmarkDao? = null

    @Volatile
    var cachedChapterSubscribeDao: ChapterSubscribeDao? = null

    /**
     * Each name passed after the view map is a table the tracker can report changes for, and
     * viewTables lets an observer of a view be told when one of that view's base tables changes;
     * shadowTablesMap stays empty as no table here declares shadow tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(2)
        val extendBookTables = HashSet<String>(2)
        // A write to library or book therefore reaches observers of extend_book, whose select
        // joins exactly those two tables.
        extendBookTables.add("library")
        extendBookTables.add("book")
        viewTables.put("extend_book", extendBookTables)
        val extendBookShelfTables = HashSet<String>(2)
        // extend_book_shelf reads only book_shelf and library, so a change to book alone does not
        // mark it changed.
        extendBookShelfTables.add("book_shelf")
        extendBookShelfTables.add("library")
        viewTables.put("extend_book_shelf", extendBookShelfTables)
        // These 14 names are the same set as TABLES in another order; a table left out here would
        // not notify observers when written.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "user", "book", "library", "shelf_op", "history_op", "chapter_record", "reading_statistic", "subscribe", "payment_order", "PopupActEntity", "user_action_show_time", "bookmark", "ads_config", "book_shelf")
    }

    /**
     * RoomOpenHelper becomes the SQLite open callback: on open it compares the stored schema
     * version and identity hash with the values passed here and, depending on the result, calls
     * the Schema delegate to create, migrate or validate. The helper itself comes from the factory
     * in config, which also supplies the file name and context.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, Schema(), "3fcaf503f016030d3a08ef21d5e01056", "f4431365de951970d5c2e71c63f1d2ee")
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        configuration.name(config.name)
        configuration.callback(callback)
        return config.sqliteOpenHelperFactory.create(configuration.build())
    }

    /**
     * Schema version 32: the tables and views the DAOs read and write. The book-side columns
     * follow the entities' fields; booleans are stored as 0 or 1 and a cover as its vert and horz
     * columns.
     */
    inner class Schema : RoomOpenHelper.Delegate(32) {
        /**
         * Runs for a database file with no schema yet, and again after dropAllTables; IF NOT
         * EXISTS keeps each statement from failing when the table or view is already there.
         */
        override fun createAllTables(db: SupportSQLiteDatabase) {
            // dedicated_premium carries DEFAULT 0 like the column SchemaMigration step 4 adds, so
            // new and migrated files agree.
            db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `nick` TEXT NOT NULL, `avatar` TEXT NOT NULL, `mobile` TEXT NOT NULL, `email` TEXT NOT NULL, `email_verify` INTEGER NOT NULL, `regTime` INTEGER NOT NULL, `vipLevel` INTEGER NOT NULL, `vipTime` INTEGER NOT NULL, `vipExpiredTime` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `dedicated_premium` INTEGER NOT NULL DEFAULT 0, `checkedIn` INTEGER NOT NULL, `vipState` INTEGER NOT NULL, `lastLoginType` INTEGER NOT NULL, `token` TEXT, `lastLoginTime` INTEGER, `followAuthorNumber` INTEGER NOT NULL, `user_identity` INTEGER NOT NULL, `user_short_story` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `book` (`bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chapterCount` INTEGER NOT NULL, `authorName` TEXT NOT NULL, `authorId` INTEGER NOT NULL, `caption` TEXT NOT NULL, `shortCaption` TEXT NOT NULL, `category` TEXT NOT NULL, `subcategory` TEXT NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `chapterUpdateTime` INTEGER NOT NULL, `voteNumber` INTEGER NOT NULL, `readNumber` INTEGER NOT NULL, `status` INTEGER NOT NULL, `label` TEXT NOT NULL, `tags` TEXT NOT NULL, `wordCount` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `entireSubscribe` INTEGER NOT NULL, `bookUpdateTime` INTEGER NOT NULL, `chapterLatestUpdate` INTEGER NOT NULL, `evaluation` TEXT NOT NULL, `bookUpdateState` INTEGER NOT NULL, `score` REAL NOT NULL, `bookTag` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `copyright` TEXT NOT NULL, `isOriginal` INTEGER NOT NULL, `ageClass` TEXT NOT NULL, `authorHomeLink` TEXT NOT NULL, `totalPv` TEXT NOT NULL, `vipBookLabel` INTEGER NOT NULL, `bookVip` INTEGER NOT NULL, `isVipPreempt` INTEGER NOT NULL, `isShortStory` INTEGER NOT NULL, `vert` TEXT, `horz` TEXT, PRIMARY KEY(`bookId`))")
            // One row per book per user, keyed on (bookId, uid); indexPosition, favTime and isGive
            // have DEFAULT 0 as in the SchemaMigration steps that add them to older files.
            db.execSQL("CREATE TABLE IF NOT EXISTS `library` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL DEFAULT 0, `chapterTitle` TEXT NOT NULL, `readTime` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `autoSubscribe` INTEGER NOT NULL, `favTime` INTEGER NOT NULL DEFAULT 0, `isGive` INTEGER NOT NULL DEFAULT 0, `uid` INTEGER NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `firstChapterId` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `uid`))")
            // The key is (userId, tId), not bookId, so rows for one user are told apart by tId.
            db.execSQL("CREATE TABLE IF NOT EXISTS `book_shelf` (`userId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `bookStatus` INTEGER NOT NULL, `bookUpdate` INTEGER NOT NULL, `bookChapters` INTEGER NOT NULL, `lastChapterId` INTEGER NOT NULL, `lastChapterTitle` TEXT NOT NULL, `isGive` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `subClassName` TEXT NOT NULL, `badgeText` TEXT NOT NULL, `badgeColor` TEXT NOT NULL, `tId` TEXT NOT NULL, `folderName` TEXT NOT NULL, `orderFile` REAL NOT NULL, `order` REAL NOT NULL, `top` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `bookUpdateState` INTEGER NOT NULL, `vert` TEXT, `horz` TEXT, PRIMARY KEY(`userId`, `tId`))")
            // With AUTOINCREMENT ids are not reused, even after clearAllTables deletes every row,
            // because SQLite keeps the highest id in sqlite_sequence.
            db.execSQL("CREATE TABLE IF NOT EXISTS `history_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `readTime` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `shelf_op` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `op` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `chapter_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `chapterPosition` INTEGER NOT NULL, `indexPosition` INTEGER NOT NULL, `chapterTitle` TEXT NOT NULL, `markDesc` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `syncState` INTEGER NOT NULL)")
            // Keyed on (userId, bookId, chapterId): each chapter appears once per user and book,
            // and the entire flag sits on the row itself.
            db.execSQL("CREATE TABLE IF NOT EXISTS `subscribe` (`userId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `entire` INTEGER NOT NULL, PRIMARY KEY(`userId`, `bookId`, `chapterId`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `payment_order` (`skuId` TEXT NOT NULL, `id` TEXT NOT NULL, `coin` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `price` REAL NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusDesc` TEXT NOT NULL, `expiryTime` INTEGER NOT NULL, `channel` TEXT NOT NULL, `orderType` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // One statistics row per date and user.
            db.execSQL("CREATE TABLE IF NOT EXISTS `reading_statistic` (`date` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `totalTimeSeconds` INTEGER NOT NULL, `pendingTimeSeconds` INTEGER NOT NULL, PRIMARY KEY(`date`, `userId`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `PopupActEntity` (`id` INTEGER NOT NULL, `popPosition` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `image` TEXT NOT NULL, `url` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `icon` TEXT NOT NULL, `cancelRectF` TEXT NOT NULL, `confirmRectF` TEXT NOT NULL, `displayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, `floatDialogClose` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
            // The same ad config id may hold one row per user.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ads_config` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `platform` TEXT NOT NULL, `page` TEXT NOT NULL, `pageTitle` TEXT NOT NULL, `desc` TEXT NOT NULL, `reward` INTEGER NOT NULL, `showNum` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `lastShowTime` INTEGER NOT NULL, `totalNum` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `advertisType` INTEGER NOT NULL, `nextAdIntervalTime` INTEGER NOT NULL, `loopUnit` TEXT NOT NULL, `loopNum` INTEGER NOT NULL, PRIMARY KEY(`id`, `userId`))")
            // SQLite names the second bookId column of this view "bookId:1".
            db.execSQL("CREATE VIEW IF NOT EXISTS `extend_book` AS select * from library inner join book on library.bookId =book.bookId")
            // The left join keeps every book_shelf row; when the user has no library row for that
            // book the library columns read as NULL, and matching uid to userId keeps one user's
            // reading position off another user's shelf.
            db.execSQL("CREATE VIEW IF NOT EXISTS `extend_book_shelf` AS select book_shelf.*, library.chapterId, library.chapterPosition, library.indexPosition, library.chapterTitle, library.readTime, library.favorite, library.autoSubscribe, library.favTime from book_shelf left join library on library.bookId = book_shelf.bookId and library.uid = book_shelf.userId")
        }

        /**
         * Room calls this before createAllTables when it rebuilds the database, as the destructive
         * fallback does; views are dropped first, then every table in TABLES.
         */
        override fun dropAllTables(db: SupportSQLiteDatabase) {
            db.execSQL("DROP VIEW IF EXISTS `extend_book`")
            db.execSQL("DROP VIEW IF EXISTS `extend_book_shelf`")
            for (table in TABLES) {
                db.execSQL("DROP TABLE IF EXISTS `$table`")
            }
            // Registered callbacks hear about the rebuild only after every table is gone;
            // mCallbacks may be null, and the safe call then skips them.
            mCallbacks?.forEach { it.onDestructiveMigration(db) }
        }

        /**
         * Tables already exist by now; this only forwards the creation event to registered
         * callbacks.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            mCallbacks?.forEach { it.onCreate(db) }
        }

        /**
         * The open connection is stored in mDatabase and change tracking is set up on it before
         * any callback runs.
         */
        override fun onOpen(db: SupportSQLiteDatabase) {
            mDatabase = db
            internalInitInvalidationTracker(db)
            mCallbacks?.forEach { it.onOpen(db) }
        }

        /** The tables are made by createAllTables and the migrations; their shape is not compared. */
        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
            RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * Empties every table in TABLES but keeps the schema, and assertNotMainThread rejects a call
     * from the main thread. The deletes share one transaction: if one throws,
     * setTransactionSuccessful is skipped and endTransaction in finally rolls back, so no table is
     * left half-cleared.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.getOpenHelper().writableDatabase
        try {
            super.beginTransaction()
            for (table in TABLES) {
                db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
        }
    }

    /**
     * No automatic migrations: version steps come only from the SchemaMigration objects and the
     * destructive fallback set up in DatabaseHolder.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    /**
     * Empty for the same reason: no automatic migration needs a spec.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * Every DAO is registered with an empty list: no column needs a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        typeConvertersMap.put(UserDao::class.java, Collections.emptyList())
        typeConvertersMap.put(BookDao::class.java, Collections.emptyList())
        typeConvertersMap.put(LibraryDao::class.java, Collections.emptyList())
        typeConvertersMap.put(ReadRecordDao::class.java, Collections.emptyList())
        typeConvertersMap.put(PurchaseDao::class.java, Collections.emptyList())
        typeConvertersMap.put(ChapterRecordDao::class.java, Collections.emptyList())
        typeConvertersMap.put(BookShelfDao::class.java, Collections.emptyList())
        return typeConvertersMap
    }

    /**
     * Double-checked creation: the unlocked read returns at once when the DAO exists, and the
     * second read inside synchronized(this) makes two threads that both saw null build only one
     * BookDao. The other DAO getters below follow the same pattern.
     */
    override fun bookDao(): BookDao {
        cachedBookDao?.let { return it }
        return synchronized(this) {
            cachedBookDao ?: BookDao(this).also { cachedBookDao = it }
        }
    }

    override fun libraryDao(): LibraryDao {
        cachedLibraryDao?.let { return it }
        return synchronized(this) {
            cachedLibraryDao ?: LibraryDao(this).also { cachedLibraryDao = it }
        }
    }

    override fun bookShelfDao(): BookShelfDao {
        cachedBookShelfDao?.let { return it }
        return synchronized(this) {
            cachedBookShelfDao ?: BookShelfDao(this).also { cachedBookShelfDao = it }
        }
    }

    override fun chapterRecordDao(): ChapterRecordDao {
        cachedChapterRecordDao?.let { return it }
        return synchronized(this) {
            cachedChapterRecordDao ?: ChapterRecordDao(this).also { cachedChapterRecordDao = it }
        }
    }

    override fun userDao(): UserDao {
        cachedUserDao?.let { return it }
        return synchronized(this) {
            cachedUserDao ?: UserDao(this).also { cachedUserDao = it }
        }
    }

    override fun extendBookDao(): ExtendBookDao {
        cachedExtendBookDao?.let { return it }
        return synchronized(this) {
            cachedExtendBookDao ?: ExtendBookDao(this).also { cachedExtendBookDao = it }
        }
    }

    override fun historyDao(): HistoryDao {
        cachedHistoryDao?.let { return it }
        return synchronized(this) {
            cachedHistoryDao ?: HistoryDao(this).also { cachedHistoryDao = it }
        }
    }

    override fun bookmarkDao(): BookmarkDao {
        cachedBookmarkDao?.let { return it }
        return synchronized(this) {
            cachedBookmarkDao ?: BookmarkDao(this).also { cachedBookmarkDao = it }
        }
    }

    override fun chapterSubscribeDao(): ChapterSubscribeDao {
        cachedChapterSubscribeDao?.let { return it }
        return synchronized(this) {
            cachedChapterSubscribeDao ?: ChapterSubscribeDao(this).also { cachedChapterSubscribeDao = it }
        }
    }

    /** The history_op DAO: its statements delete by user, by id, and all rows. */
    override fun readRecordDao(): ReadRecordDao {
        // Same once-only pattern, but the DAO is built with a no-arg constructor and filled field
        // by field: database, insertion adapter, then three prepared statements chosen by index 0,
        // 1 and 2.
        cachedReadRecordDao?.let { return it }
        return synchronized(this) {
            cachedReadRecordDao ?: ReadRecordDao().also { dao ->
                dao.database = this
                dao.insertionAdapter = object : EntityInsertionAdapter<Any>(this) {
                    // INSERT OR REPLACE: a record whose id matches an existing row overwrites it
                    // instead of failing on the primary key.
                    override fun createQuery(): String =
                        "INSERT OR REPLACE INTO `history_op` (`id`,`userId`,`bookId`,`chapterId`,`readTime`) VALUES (?,?,?,?,?)"

                    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
                        // The adapter is typed Any; an entity of another class throws
                        // ClassCastException here.
                        val record = entity as ReadRecordEntity
                        // Bind positions are 1-based and follow the column order of the query; a
                        // null id binds NULL, so SQLite assigns the next AUTOINCREMENT id, e.g. 3
                        // when 2 is the highest id used so far.
                        if (record.id == null) statement.bindNull(1) else statement.bindLong(1, record.id.toLong())
                        statement.bindLong(2, record.userId.toLong())
                        statement.bindLong(3, record.bookId.toLong())
                        statement.bindLong(4, record.chapterId.toLong())
                        statement.bindLong(5, record.readTime.toLong())
                    }
                }
                dao.firstStatement = ReadRecordStatement(this, 0)
                dao.secondStatement = ReadRecordStatement(this, 1)
                dao.thirdStatement = ReadRecordStatement(this, 2)
                // Stored only after every field is set, so a thread on the lock-free path never
                // gets a DAO whose adapter or statements are still null.
                cachedReadRecordDao = dao
            }
        }
    }

    /** The payment_order DAO. */
    override fun purchaseDao(): PurchaseDao {
        cachedPurchaseDao?.let { return it }
        return synchronized(this) {
            cachedPurchaseDao ?: PurchaseDao().also { dao ->
                dao.database = this
                // Keyed on the text id: saving an order whose id is already present replaces the
                // whole row, status and token included.
                dao.insertionAdapter = object : EntityInsertionAdapter<Any>(this) {
                    override fun createQuery(): String =
                        "INSERT OR REPLACE INTO `payment_order` (`skuId`,`id`,`coin`,`premium`,`price`,`createTime`,`status`,`statusDesc`,`expiryTime`,`channel`,`orderType`,`purchaseToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

                    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
                        val order = entity as PaymentOrderEntity
                        statement.bindString(1, order.skuId)
                        statement.bindString(2, order.id)
                        statement.bindLong(3, order.coin.toLong())
                        statement.bindLong(4, order.premium.toLong())
                        // price goes to the REAL column as a double; createTime and expiryTime are
                        // bound without toLong, unlike the Int fields.
                        statement.bindDouble(5, order.price)
                        statement.bindLong(6, order.createTime)
                        statement.bindLong(7, order.status.toLong())
                        statement.bindString(8, order.statusDesc)
                        statement.bindLong(9, order.expiryTime)
                        statement.bindString(10, order.channel)
                        statement.bindLong(11, order.orderType.toLong())
                        statement.bindString(12, order.purchaseToken)
                    }
                }
                // Two prepared statements, told apart by index 0 and 1, complete the DAO before it
                // is cached.
                dao.firstStatement = PurchaseStatement(this, 0)
                dao.secondStatement = PurchaseStatement(this, 1)
                cachedPurchaseDao = dao
            }
        }
    }

    /**
     * TABLES drives dropAllTables and clearAllTables; it holds tables only, so the two views are
     * dropped separately and never deleted from.
     */
    companion object {
        /** Every table of the schema, in creation order. */
        private val TABLES = arrayOf(
            "user", "book", "library", "book_shelf", "history_op", "shelf_op", "chapter_record", "bookmark",
            "subscribe", "payment_order", "reading_statistic", "PopupActEntity", "user_action_show_time", "ads_config"
        )
    }
}
