/*
 * Wires the search history database: a version-3 schema with a book table and a keyword table, the
 * SQLite open helper built from Room's configuration, invalidation tracking for both tables, and
 * one lazily made SearchDao. When the helper opens, Schema creates the tables on first use; onOpen
 * then records the connection and starts the tracker before any user callback runs. The table
 * names appear in the tracker, the CREATE and DROP statements and clearAllTables, and must be kept
 * the same in all of them. searchDao builds its DAO at most once per instance, under a lock on the
 * database object.
 */
package com.elritix.data.search.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections
import search.DeleteKeywordQuery

public class AppDataBase_Impl : AppDataBase() {
  /**
   * Volatile, so a DAO stored under the lock is seen by threads that read the field on the fast
   * path without taking the lock.
   */
  @JvmField
  @Volatile
  public var _searchDao: SearchDao? = null

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // The tracker watches the two tables by name; there are no shadow tables or views, so both
    // maps are empty.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "search_book_history", "search_keyword_history")
  }

  public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(configuration, Schema(),
        "6c2d5bdb008640f6688779612917c5a8", "071fef57768455b725ba927dd513c385")
    // The name and callback must be set on the builder before build(), because the factory in
    // configuration receives only the built config.
    val _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
    _sqliteConfigBuilder.name(configuration.name)
    _sqliteConfigBuilder.callback(_openCallback)
    val _sqliteConfig = _sqliteConfigBuilder.build()
    // The factory taken from the configuration builds the real helper, so this class does not
    // choose the SQLite implementation.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /** Schema version 3: the searched books and the searched keywords (one row a keyword). */
  inner class Schema : RoomOpenHelper.Delegate(3) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
      db.execSQL("CREATE TABLE IF NOT EXISTS `search_book_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER NOT NULL)")
      db.execSQL("CREATE TABLE IF NOT EXISTS `search_keyword_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL)")
      // The unique index stops a second row with the same keyword, so each keyword occupies one
      // row; the book table has no such index, so one bookId can fill many rows.
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_keyword_history_keyword` ON `search_keyword_history` (`keyword`)")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
      db.execSQL("DROP TABLE IF EXISTS `search_book_history`")
      db.execSQL("DROP TABLE IF EXISTS `search_keyword_history`")
      // Callbacks hear of the destructive migration only after both tables are gone.
      mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
      mCallbacks?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
      // The connection is recorded and the tracker initialized before user callbacks, so those
      // callbacks already see a ready database.
      mDatabase = db
      internalInitInvalidationTracker(db)
      mCallbacks?.forEach { it.onOpen(db) }
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)
  }

  public override fun clearAllTables() {
    // Room's assertion throws when this is called on the main thread.
    super.assertNotMainThread()
    val db = super.getOpenHelper().writableDatabase
    try {
      // Both deletes share one transaction: if either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back, leaving both tables as they were.
      super.beginTransaction()
      db.execSQL("DELETE FROM `search_book_history`")
      db.execSQL("DELETE FROM `search_keyword_history`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No automatic migrations are declared, so an empty list is returned.
    return ArrayList<Migration>()
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // SearchDao is registered with an empty converter list, so it needs no type converters.
    _typeConvertersMap.put(SearchDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun searchDao(): SearchDao {
    if (_searchDao != null) {
      return _searchDao!!
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads that both missed the fast path create
        // only one DAO.
        if(_searchDao == null) {
          // Every field is wired before the DAO is stored in _searchDao, so no caller gets a
          // half-wired instance.
          val _dao = SearchDao()
          _dao.database = this
          _dao.insertionAdapter = KeywordInsertion(this)
          _dao.deleteQuery = DeleteKeywordQuery(this, 0)
          _dao.clearQuery = DeleteKeywordQuery(this, 1)
          _searchDao = _dao
        }
        return _searchDao!!
      }
    }
  }
}
