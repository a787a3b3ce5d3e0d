package com.elritix.data

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.book.dao.BookDao
import app.book.dao.BookShelfDao

// The statements that clear a book's new-chapter mark once it is read, under the names
// CacheClearTask gives them (AppDatabase.bookCacheDao() / userBookDao()).

/** The book table's database. */
val BookDao.database: RoomDatabase get() = __db

/** "update book set bookUpdateState=0 where bookId=?" (the book id binds first). */
val BookDao.deleteStatement: SharedSQLiteStatement get() = __preparedStmtOfBookEntity_1

/** "update book_shelf set bookUpdateState=0 where bookId=? and userId=?" (book id, then user id). */
val BookShelfDao.deleteStatement: Any get() = statusProvider
