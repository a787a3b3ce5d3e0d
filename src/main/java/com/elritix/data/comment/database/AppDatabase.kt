/*
 * Room database declaration whose single abstract accessor supplies the CommentLikeDao.
 */
package com.elritix.data.comment.database

import androidx.room.RoomDatabase
import dao.CommentLikeDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun commentLikeDao(): CommentLikeDao
}
