/*
 * Stores a User by binding its fields, one by one, to the positional placeholders of
 * INSERT_OR_REPLACE and running the statement once. Boolean fields are stored as 1 or 0, and the
 * nullable token and lastLoginTime as SQL NULL. The bind indexes must follow the column order of
 * the statement, because a shifted index writes a value into the wrong column.
 */
package dao

import app.book.dao.UserDao
import app.book.entity.User

/**
 * Writes user rows of the book database: a user is stored whole, replacing the row with the same
 * uid.
 */
object UserDaoImpl {
    /**
     * There are 21 columns and 21 placeholders, and placeholder n fills the nth listed column.
     */
    private const val INSERT_OR_REPLACE =
        "INSERT OR REPLACE INTO `user` (`uid`,`nick`,`avatar`,`mobile`,`email`,`email_verify`,`regTime`," +
            "`vipLevel`,`vipTime`,`vipExpiredTime`,`coin`,`premium`,`dedicated_premium`,`checkedIn`," +
            "`vipState`,`lastLoginType`,`token`,`lastLoginTime`,`followAuthorNumber`,`user_identity`," +
            "`user_short_story`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /** Stores user in the caller's transaction on userDao's database. */
    @JvmStatic
    fun insertOrUpdate(userDao: UserDao, user: User) {
        // The statement is compiled on every call and closed in finally, even when a bind or the
        // insert throws.
        val statement = userDao.database.compileStatement(INSERT_OR_REPLACE)
        try {
            statement.bindLong(1, user.uid.toLong())
            statement.bindString(2, user.nick)
            statement.bindString(3, user.avatar)
            statement.bindString(4, user.mobile)
            statement.bindString(5, user.email)
            statement.bindLong(6, user.emailVerify.toLong())
            statement.bindLong(7, user.regTime)
            statement.bindLong(8, user.vipLevel.toLong())
            statement.bindLong(9, user.vipTime)
            statement.bindLong(10, user.vipExpiredTime)
            statement.bindLong(11, user.coin.toLong())
            statement.bindLong(12, user.premium.toLong())
            // Booleans become integers, so a checkedIn of true is stored as 1 and false as 0.
            statement.bindLong(13, user.dedicatedPremium.toLong())
            statement.bindLong(14, if (user.checkedIn) 1L else 0L)
            statement.bindLong(15, if (user.vipState) 1L else 0L)
            statement.bindLong(16, user.lastLoginType.toLong())
            val token = user.token
            // A null token is written as SQL NULL rather than bound as a string.
            if (token == null) statement.bindNull(17) else statement.bindString(17, token)
            val lastLoginTime = user.lastLoginTime
            if (lastLoginTime == null) statement.bindNull(18) else statement.bindLong(18, lastLoginTime)
            statement.bindLong(19, user.followAuthorNumber.toLong())
            statement.bindLong(20, user.userIdentity.toLong())
            statement.bindLong(21, if (user.userShortStory) 1L else 0L)
            // Because of OR REPLACE, a row that conflicts on a unique key such as uid is replaced
            // instead of failing the insert.
            statement.executeInsert()
        } finally {
            statement.close()
        }
    }
}
