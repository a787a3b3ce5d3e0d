/*
 * Implements the Room database by hand. createOpenHelper gives Room's open helper a
 * ShowTimeSchema, which creates or drops the single user_action_show_time table and calls back
 * into this class when the database is created, opened or destructively migrated. onOpened stores
 * the open connection and starts the invalidation tracker, which watches only that table and
 * drives the Flowables built on it. The DAO is created lazily once per database instance, with its
 * insertion adapter and two delete statements bound to this database. No type converters,
 * auto-migrations or migration specs are declared.
 */
package com.elritix.data.useraction.database

import android.os.Build
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import user.action.ProcessInfoProvider
import user.action.ShowTimeDeleteQuery
import java.util.Collections

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * The field is volatile so that the unlocked read in userActionDao sees a DAO fully assigned by
   * another thread.
   */
  @JvmField
  @Volatile
  var _userActionDao: ProcessInfoProvider? = null

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Open delegate for schema version 3
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, ShowTimeSchema(this),
        "9f528c086c6060cc24b5e7c506b47c55", "080d624a29021b46d2bc5efd6e7e6477")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // The tracker is given no shadow or view tables, only the one show-time table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_action_show_time")
  }

  public override fun clearAllTables() {
    // Room throws here when this is called on the main thread, unless main-thread queries were
    // allowed.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    val _supportsDeferForeignKeys: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE")
      }
      super.beginTransaction()
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      }
      _db.execSQL("DELETE FROM `user_action_show_time`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE")
      }
      // After the transaction ends, the WAL is checkpointed and the file is compacted. VACUUM is
      // skipped while an outer transaction is still open, since SQLite rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    // The DAO class is registered with an empty converter list, so it needs no type converters.
    _typeConvertersMap.put(ProcessInfoProvider::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun userActionDao(): ProcessInfoProvider {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads that both missed from building two DAOs.
    if (_userActionDao != null) {
      return _userActionDao!!
    }
    synchronized(this) {
      if (_userActionDao == null) {
        val _dao = ProcessInfoProvider()
        _dao.database = this
        _dao.insertionAdapter = ShowTimeInsertion(this)
        _dao.deleteExpiredStatement = ShowTimeDeleteQuery(this, 0)
        _dao.deleteAllStatement = ShowTimeDeleteQuery(this, 1)
        _userActionDao = _dao
      }
      return _userActionDao!!
    }
  }

  /** The open callbacks' steps, for the schema delegate (mDatabase and mCallbacks are protected). */
  internal fun onDestructiveMigration(db: SupportSQLiteDatabase) {
    mCallbacks?.forEach { it.onDestructiveMigration(db) }
  }

  internal fun onCreated(db: SupportSQLiteDatabase) {
    mCallbacks?.forEach { it.onCreate(db) }
  }

  internal fun onOpened(db: SupportSQLiteDatabase) {
    // The connection and the invalidation tracker are set up before the onOpen callbacks run, so
    // those callbacks see a database that is ready to use.
    mDatabase = db
    internalInitInvalidationTracker(db)
    mCallbacks?.forEach { it.onOpen(db) }
  }
}

/** Schema version 3: one row of show time per user-action dialog. */
class ShowTimeSchema(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(3) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // floatDialogClose defaults to 0 in SQL, so inserts that omit it store 0. Because id is
        // the primary key, each dialog id has at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, `floatDialogClose` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `user_action_show_time`")
        // After the table is dropped, registered callbacks are told of the destructive migration.
        database.onDestructiveMigration(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.onCreated(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)
}
