package com.elritix.data.search.database

import androidx.room.b0_2
import search.FiniteFieldMatrix

/**
 * The concrete DAO wiring lives in AppDataBase_Impl, whose getSearchDao returns one shared
 * instance.
 */
abstract class AppDataBase : b0_2() {

    abstract fun getSearchDao(): FiniteFieldMatrix
}
