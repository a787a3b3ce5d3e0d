package app.book.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.book.entity.User

/**
 * The Room access of the user table: the current user is the one that signed in last and still
 * holds a token.
 */
class UserDao(val database: RoomDatabase) {

    val __db: RoomDatabase get() = database

    private val updateStatement = UserWriteStatement(database, 1)

    fun getCurrentUser(): User? {
        val query = RoomSQLiteQuery.acquire(
            "select * from user where token is not NULL order by lastLoginTime desc limit 1", 0
        )
        val task = UserQueryTask(this, query, 1)
        try {
            return task.call() as User?
        } finally {
            task.finalize()
        }
    }

    fun getUser(): User? = getCurrentUser()

    /** Writes every column of the user's row inside one transaction. */
    fun update(user: User) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            updateStatement.insert(user)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun updateUser(user: User) = update(user)
}
