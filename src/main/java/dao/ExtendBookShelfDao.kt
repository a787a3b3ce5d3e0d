package dao

import androidx.room.RoomDatabase

/** The Room access of the extend_book_shelf view (shelf rows joined with their reading state). */
class ExtendBookShelfDao(val database: RoomDatabase) {
    val db: RoomDatabase get() = database
}
