package com.elritix.data.search.database

import androidx.room.b0_2

/**
 * The concrete DAO wiring lives in AppDataBase_Impl, whose searchDao returns one shared
 * instance.
 */
abstract class AppDataBase : b0_2() {

    abstract fun searchDao(): SearchDao
}
