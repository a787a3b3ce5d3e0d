package com.elritix.data.search.database

import androidx.room.f0_2
import androidx.room.f_2
import androidx.room.q_2
import androidx.work.impl.g0_2
import androidx.work.impl.model.b_2
import java.util.Collections
import launcher.ReaderLauncher
import search.DeleteKeywordQuery
import search.DrawableInflater
import search.FiniteFieldMatrix
import sqlite.DatabaseOpenHelper

public class AppDataBase_Impl : AppDataBase() {
  @JvmField
  @Volatile
  public var _searchDao: FiniteFieldMatrix? = null

  /**
   * Both maps are empty, so no shadow tables or views are declared besides the two named tables.
   */
  public override fun d(): q_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return q_2(this, _shadowTablesMap, _viewTables,
        "search_book_history", "search_keyword_history")
  }

  public override fun e(configuration: f_2): DatabaseOpenHelper {
    val _openCallback = f0_2(configuration, g0_2(this, 3, 3),
        "6c2d5bdb008640f6688779612917c5a8", "071fef57768455b725ba927dd513c385")
    // The name and callback must be set on the builder before build(), because the factory in
    // configuration.c receives only the built config.
    val _sqliteConfigBuilder = ReaderLauncher.newBuilder(configuration.a)
    _sqliteConfigBuilder.name = configuration.b
    _sqliteConfigBuilder.callback = _openCallback
    val _sqliteConfig = _sqliteConfigBuilder.build()
    return configuration.c.create(_sqliteConfig)
  }

  /**
   * Always returns a new empty list, whatever the map holds.
   */
  public override fun f(map: LinkedHashMap<*, *>): List<*> {
    return ArrayList<Any>()
  }

  public override fun i(): Set<Class<out Any?>> {
    val _autoMigrationSpecsSet: HashSet<Class<out Any?>> = HashSet<Class<out Any?>>()
    return _autoMigrationSpecsSet
  }

  public override fun j(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(DrawableInflater::class.java, Collections.emptyList())
    _typeConvertersMap.put(FiniteFieldMatrix::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Double-checked locking. The volatile field lets the fast path skip the lock, and the second
   * null check inside the lock means only one DAO is ever built and shared.
   */
  public override fun getSearchDao(): FiniteFieldMatrix {
    if (_searchDao != null) {
      return _searchDao!!
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          val _dao = FiniteFieldMatrix()
          _dao.database = this
          _dao.insertionAdapter = b_2(_dao, this, 19)
          _dao.deleteQuery = DeleteKeywordQuery(this, 0)
          _dao.clearQuery = DeleteKeywordQuery(this, 1)
          _searchDao = _dao
        }
        return _searchDao!!
      }
    }
  }
}
