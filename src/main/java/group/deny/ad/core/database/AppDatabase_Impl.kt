/*
 * Implements AppDatabase on top of Room. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates the ads_config table and forwards lifecycle events to registered
 * callbacks. The invalidation tracker watches ads_config, and clearAllTables empties it.
 * adsConfigDao lazily creates one DAO that is shared by all callers. The identity hash written
 * into room_master_table at creation is the same string passed to RoomOpenHelper, so the two must
 * change together whenever the schema changes.
 */
package group.deny.ad.core.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile so a DAO published under the lock in adsConfigDao is visible to threads that read
     * it without locking.
     */
    @Volatile
    private var adsConfigDao: AdsConfigDao? = null
    public override fun createOpenHelper(
        config: DatabaseConfiguration,
    ): SupportSQLiteOpenHelper {
        // The delegate's argument is the schema version. When a stored database has a different
        // version and no migration matches, the destructive fallback set in LocalProvider leads to
        // dropAllTables followed by createAllTables.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(5) {
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // Column types, NOT NULL flags and key order here must agree with onValidateSchema
                // and AdsConfigEntity, or opening the database fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ads_config` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `platform` TEXT NOT NULL, `page` TEXT NOT NULL, `pageTitle` TEXT NOT NULL, `desc` TEXT NOT NULL, `reward` INTEGER NOT NULL, `showNum` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `lastShowTime` INTEGER NOT NULL, `totalNum` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `advertisType` INTEGER NOT NULL, `nextAdIntervalTime` INTEGER NOT NULL, `loopUnit` TEXT NOT NULL, `loopNum` INTEGER NOT NULL, PRIMARY KEY(`id`, `userId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the identity hash so a later open can tell whether the schema on disk
                // matches this code.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2265d8f01a25b24ff4bf63a81ff2210')")
            }

            // Drops only ads_config, leaving room_master_table in place, then tells each
            // registered callback that a destructive migration happened.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `ads_config`")
                if (mCallbacks != null) {
                    for (mCallback in mCallbacks!!) {
                        mCallback.onDestructiveMigration(db)
                    }
                }
            }

            public override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (mCallback in mCallbacks!!) {
                        mCallback.onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: SupportSQLiteDatabase) {
                // The database handle and the invalidation tracker are set up before any
                // callback's onOpen runs.
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (mCallback in mCallbacks!!) {
                        mCallback.onOpen(db)
                    }
                }
            }

            // Builds the expected table shape and compares it with what TableInfo.read finds on
            // disk. Any difference in a column's type, nullability or key position makes this
            // return false, with both shapes in the message.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsAdsConfig: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(17)
                // The fourth argument is the position in the primary key: id is 1 and userId is 2,
                // matching PRIMARY KEY(`id`, `userId`), and 0 marks a column outside the key.
                _columnsAdsConfig.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("userId", TableInfo.Column("userId", "INTEGER", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("platform", TableInfo.Column("platform", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("page", TableInfo.Column("page", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("pageTitle", TableInfo.Column("pageTitle", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("desc", TableInfo.Column("desc", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("reward", TableInfo.Column("reward", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("showNum", TableInfo.Column("showNum", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("interval", TableInfo.Column("interval", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("lastShowTime", TableInfo.Column("lastShowTime", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("totalNum", TableInfo.Column("totalNum", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("versionId", TableInfo.Column("versionId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("pageId", TableInfo.Column("pageId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("advertisType", TableInfo.Column("advertisType", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("nextAdIntervalTime", TableInfo.Column("nextAdIntervalTime", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("loopUnit", TableInfo.Column("loopUnit", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsAdsConfig.put("loopNum", TableInfo.Column("loopNum", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // No foreign keys or indices are expected for ads_config.
                val _foreignKeysAdsConfig: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAdsConfig: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoAdsConfig: TableInfo = TableInfo("ads_config", _columnsAdsConfig,
                        _foreignKeysAdsConfig, _indicesAdsConfig)
                val _existingAdsConfig: TableInfo = TableInfo.read(db, "ads_config")
                if (!_infoAdsConfig.equals(_existingAdsConfig)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            ads_config(group.deny.ad.core.database.AdsConfigEntity).
                             Expected:
                            """.trimIndent() + _infoAdsConfig + """
                            
                             Found:
                            """.trimIndent() + _existingAdsConfig)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "a2265d8f01a25b24ff4bf63a81ff2210", "3ec70b13c1a13873d992e555b521ae73")
        // The helper gets the configured file name and the callback above, and is built by the
        // factory the configuration carries.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration.Builder =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
        _sqliteConfig.name(config.name)
        _sqliteConfig.callback(_openCallback)
        return config.sqliteOpenHelperFactory.create(_sqliteConfig.build())
    }

    /**
     * Tracks ads_config only, with no shadow tables and no views, so observers are notified when
     * that table changes.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String,
            String>(0), HashMap<String, Set<String>>(0), "ads_config")

    public override fun clearAllTables() {
        // Refuses to run on the main thread.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The delete runs in a transaction, so it is committed only if
            // setTransactionSuccessful is reached.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `ads_config`")
            super.setTransactionSuccessful()
        } finally {
            // endTransaction runs first so the delete is finished before the WAL checkpoint and
            // VACUUM.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in
            // an outer transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * The DAO is registered with an empty list because it needs no type converters.
     */
    protected override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
                List<Class<*>>>()
        _typeConvertersMap.put(AdsConfigDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs or auto-migrations are declared, so a version change relies on
     * manual migrations or the destructive fallback.
     */
    public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()

    public override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): MutableList<Migration> = ArrayList<Migration>()

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second null check
     * under the lock stops two racing threads from each creating a DAO.
     */
    public override fun adsConfigDao(): AdsConfigDao {
        if (adsConfigDao != null) {
            return adsConfigDao!!
        } else {
            synchronized(this) {
                if(adsConfigDao == null) {
                    adsConfigDao = AdsConfigDao(this)
                }
                return adsConfigDao!!
            }
        }
    }
}
