package com.elritix.data.search.database

import androidx.room.RoomDatabase

/**
 * The concrete DAO wiring lives in AppDataBase_Impl, whose searchDao returns one shared
 * instance.
 */
abstract class AppDataBase : RoomDatabase() {

    abstract fun searchDao(): SearchDao
}
