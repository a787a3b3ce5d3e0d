package com.elritix.data.database

import androidx.room.RoomDatabase

/** The Room access of the extend_book view (library rows joined with their books). */
class ExtendBookDao(val database: RoomDatabase) {
    val db: RoomDatabase get() = database
}
