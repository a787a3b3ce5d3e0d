/*
 * Concrete AppDatabase that creates its CommentLikeDao on first use and answers the base class's
 * setup calls. The DAO is built once under this object's lock, and later calls return the same
 * instance. The other overrides return a tracker over the comment_like table and an open helper
 * made from the given configuration. The rest are empty results: no migrations, an empty set, and
 * a map whose only key, CommentLikeDao, holds an empty list.
 */
package com.elritix.data.comment.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.work.impl.g0_2
import dao.CommentLikeDao
import launcher.ReaderLauncher
import sqlitesupport.BatchLogErrorEvent
import sqlitesupport.DatabaseOpenHelper

class AppDatabase_Impl : AppDatabase() {

    /**
     * Volatile so a DAO stored inside the lock is seen by threads that read it without locking;
     * null until the first call.
     */
    @Volatile
    @JvmField
    var commentLikeDaoInstance: CommentLikeDao? = null

    // Double-checked locking so the DAO is created only once.
    override fun commentLikeDao(): CommentLikeDao {
        val existing = commentLikeDaoInstance
        if (existing != null) {
            return existing
        }
        synchronized(this) {
            // Checked again under the lock because another thread may have created the DAO after
            // the first check; without this, two DAOs could exist.
            var instance = commentLikeDaoInstance
            if (instance == null) {
                instance = CommentLikeDao(this)
                commentLikeDaoInstance = instance
            }
            return instance
        }
    }

    override fun d(): InvalidationTracker = InvalidationTracker(this, HashMap(0), HashMap(0), "comment_like")

    public override fun e(config: DatabaseConfiguration): DatabaseOpenHelper {
        val _openCallback: RoomOpenHelper = RoomOpenHelper(config, g0_2(this, 1, 1),
                "25403f10830ecb72cf76af489b98dc1e", "de221718a003be9350b3b2d118c84540")
        val _sqliteConfig: BatchLogErrorEvent = ReaderLauncher.newConfigurationBuilder(config.a)
        // Name and callback are set before build() so the built configuration carries them.
        _sqliteConfig.name = config.b
        _sqliteConfig.callback = _openCallback
        return config.c.d(_sqliteConfig.build())
    }

    public override fun f(autoMigrationSpecs: LinkedHashMap<Class<*>, Any?>): List<Migration> = ArrayList()

    public override fun i(): Set<Class<*>> = HashSet()

    public override fun j(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(CommentLikeDao::class.java, emptyList())
        return _typeConvertersMap
    }
}
