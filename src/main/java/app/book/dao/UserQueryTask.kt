/*
 * Runs a prepared Room query on a UserDao's database and maps the cursor by queryType. Type 0
 * yields a list of User objects, 1 a single User or null, and any other value a list of the
 * integers in column 0. call picks the branch and hands both list cases to queryList, which
 * switches on queryType again. The User mapping is written twice, once for the first row in call
 * and once per row in queryList, so the two copies must change together. The query is owned by the
 * task and released only in finalize.
 */
package app.book.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.book.entity.User
import kotlin.jvm.internal.n_2
import androidx.room.util.CursorUtil
import kotlinx.coroutines.c0_2
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * @param queryType 0: 查询用户列表
 * 1: 查询单个用户
 * 其他: 查询第一列的整数列表
 * */
class UserQueryTask(
    val dao: UserDao,
    val query: RoomSQLiteQuery,
    val queryType: Int,
) : Callable<Any?> {
    /**
     * Returns Any?, so callers cast by queryType: ArrayList<User> for 0, User? for 1, and
     * ArrayList<Int> otherwise.
     */
    override fun call(): Any? {
        return when (queryType) {
            // 查询用户列表
            0 -> queryList()
            // 查询单个用户
            1 -> {
                // The cursor is opened on each call and closed in the finally block below. The
                // query itself is left for finalize to release.
                val _cursor: Cursor = c0_2.v(dao.__db as RoomDatabase, query, false)
                try {
                    // Every column is resolved by name before reading, and a missing one throws
                    // IllegalArgumentException. These names must match the result exactly,
                    // including the snake_case ones such as email_verify, dedicated_premium and
                    // user_identity.
                    val _cursorIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
                    val _cursorIndexOfNick: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "nick")
                    val _cursorIndexOfAvatar: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar")
                    val _cursorIndexOfMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile")
                    val _cursorIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email")
                    val _cursorIndexOfEmailVerify: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verify")
                    val _cursorIndexOfRegTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "regTime")
                    val _cursorIndexOfVipLevel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel")
                    val _cursorIndexOfVipTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime")
                    val _cursorIndexOfVipExpiredTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpiredTime")
                    val _cursorIndexOfCoin: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coin")
                    val _cursorIndexOfPremium: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "premium")
                    val _cursorIndexOfDedicatedPremium: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dedicated_premium")
                    val _cursorIndexOfCheckedIn: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn")
                    val _cursorIndexOfVipState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vipState")
                    val _cursorIndexOfLastLoginType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginType")
                    val _cursorIndexOfToken: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "token")
                    val _cursorIndexOfLastLoginTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime")
                    val _cursorIndexOfFollowAuthorNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "followAuthorNumber")
                    val _cursorIndexOfUserIdentity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identity")
                    val _cursorIndexOfUserShortStory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "user_short_story")
                    // Only the row moveToFirst lands on is read. No row gives null, and extra rows
                    // are ignored.
                    val _result: User?
                    if (_cursor.moveToFirst()) {
                        val _tmpUid: Int = _cursor.getInt(_cursorIndexOfUid)
                        val _tmpNick: String = _cursor.getString(_cursorIndexOfNick)
                        val _tmpAvatar: String = _cursor.getString(_cursorIndexOfAvatar)
                        val _tmpMobile: String = _cursor.getString(_cursorIndexOfMobile)
                        val _tmpEmail: String = _cursor.getString(_cursorIndexOfEmail)
                        val _tmpEmailVerify: Int = _cursor.getInt(_cursorIndexOfEmailVerify)
                        val _tmpRegTime: Long = _cursor.getLong(_cursorIndexOfRegTime)
                        val _tmpVipLevel: Int = _cursor.getInt(_cursorIndexOfVipLevel)
                        val _tmpVipTime: Long = _cursor.getLong(_cursorIndexOfVipTime)
                        val _tmpVipExpiredTime: Long = _cursor.getLong(_cursorIndexOfVipExpiredTime)
                        val _tmpCoin: Int = _cursor.getInt(_cursorIndexOfCoin)
                        val _tmpPremium: Int = _cursor.getInt(_cursorIndexOfPremium)
                        val _tmpDedicatedPremium: Int = _cursor.getInt(_cursorIndexOfDedicatedPremium)
                        // checkedIn, vipState and user_short_story are integer columns mapped with
                        // != 0, so 0 is false and any other value is true.
                        val _tmpCheckedIn: Boolean
                        val _tmp: Int = _cursor.getInt(_cursorIndexOfCheckedIn)
                        _tmpCheckedIn = _tmp != 0
                        val _tmpVipState: Boolean
                        val _tmp_1: Int = _cursor.getInt(_cursorIndexOfVipState)
                        _tmpVipState = _tmp_1 != 0
                        val _tmpLastLoginType: Int = _cursor.getInt(_cursorIndexOfLastLoginType)
                        // token and lastLoginTime are the only columns read through isNull. A NULL
                        // in either reaches User as a Kotlin null rather than through getString or
                        // getLong.
                        val _tmpToken: String?
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken)
                        }
                        // lastLoginTime is Long?, so a stored NULL stays distinct from a stored 0.
                        val _tmpLastLoginTime: Long?
                        if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
                            _tmpLastLoginTime = null
                        } else {
                            _tmpLastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime)
                        }
                        val _tmpFollowAuthorNumber: Int = _cursor.getInt(_cursorIndexOfFollowAuthorNumber)
                        val _tmpUserIdentity: Int = _cursor.getInt(_cursorIndexOfUserIdentity)
                        val _tmpUserShortStory: Boolean
                        val _tmp_2: Int = _cursor.getInt(_cursorIndexOfUserShortStory)
                        _tmpUserShortStory = _tmp_2 != 0
                        // This is a positional constructor call, so the argument order must follow
                        // User's parameters. The same order is repeated in queryList.
                        _result =
                            User(_tmpUid, _tmpNick, _tmpAvatar, _tmpMobile, _tmpEmail, _tmpEmailVerify, _tmpRegTime, _tmpVipLevel, _tmpVipTime, _tmpVipExpiredTime, _tmpCoin, _tmpPremium, _tmpDedicatedPremium, _tmpCheckedIn, _tmpVipState, _tmpLastLoginType, _tmpToken, _tmpLastLoginTime, _tmpFollowAuthorNumber, _tmpUserIdentity, _tmpUserShortStory)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            else -> queryList()
        }
    }

    /**
     * Serves both list shapes by switching on queryType itself. Type 0 maps every row to User, and
     * anything else returns the column 0 integers; that includes 1 if this is called directly,
     * though call only reaches it for other types.
     */
    fun queryList(): ArrayList<*> {
        when (queryType) {
            // 查询用户列表
            0 -> {
                // Follows the same resolve-then-read pattern as the single-user branch, but walks
                // every row.
                val _cursor: Cursor = c0_2.v(dao.__db as RoomDatabase, query, false)
                try {
                    val _cursorIndexOfUid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "uid")
                    val _cursorIndexOfNick: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "nick")
                    val _cursorIndexOfAvatar: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar")
                    val _cursorIndexOfMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile")
                    val _cursorIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email")
                    val _cursorIndexOfEmailVerify: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verify")
                    val _cursorIndexOfRegTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "regTime")
                    val _cursorIndexOfVipLevel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel")
                    val _cursorIndexOfVipTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime")
                    val _cursorIndexOfVipExpiredTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpiredTime")
                    val _cursorIndexOfCoin: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "coin")
                    val _cursorIndexOfPremium: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "premium")
                    val _cursorIndexOfDedicatedPremium: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "dedicated_premium")
                    val _cursorIndexOfCheckedIn: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedIn")
                    val _cursorIndexOfVipState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "vipState")
                    val _cursorIndexOfLastLoginType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginType")
                    val _cursorIndexOfToken: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "token")
                    val _cursorIndexOfLastLoginTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime")
                    val _cursorIndexOfFollowAuthorNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "followAuthorNumber")
                    val _cursorIndexOfUserIdentity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "user_identity")
                    val _cursorIndexOfUserShortStory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "user_short_story")
                    // The list is presized to the row count. On an empty cursor, moveToNext
                    // returns false at once, so the loop never runs and an empty list is returned.
                    val _result: ArrayList<User> = ArrayList<User>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: User
                        val _tmpUid: Int
                        _tmpUid = _cursor.getInt(_cursorIndexOfUid)
                        val _tmpNick: String
                        _tmpNick = _cursor.getString(_cursorIndexOfNick)
                        val _tmpAvatar: String
                        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar)
                        val _tmpMobile: String
                        _tmpMobile = _cursor.getString(_cursorIndexOfMobile)
                        val _tmpEmail: String
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                        val _tmpEmailVerify: Int
                        _tmpEmailVerify = _cursor.getInt(_cursorIndexOfEmailVerify)
                        val _tmpRegTime: Long
                        _tmpRegTime = _cursor.getLong(_cursorIndexOfRegTime)
                        val _tmpVipLevel: Int
                        _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel)
                        val _tmpVipTime: Long
                        _tmpVipTime = _cursor.getLong(_cursorIndexOfVipTime)
                        val _tmpVipExpiredTime: Long
                        _tmpVipExpiredTime = _cursor.getLong(_cursorIndexOfVipExpiredTime)
                        val _tmpCoin: Int
                        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin)
                        val _tmpPremium: Int
                        _tmpPremium = _cursor.getInt(_cursorIndexOfPremium)
                        val _tmpDedicatedPremium: Int
                        _tmpDedicatedPremium = _cursor.getInt(_cursorIndexOfDedicatedPremium)
                        val _tmpCheckedIn: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfCheckedIn)
                        _tmpCheckedIn = _tmp != 0
                        val _tmpVipState: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfVipState)
                        _tmpVipState = _tmp_1 != 0
                        val _tmpLastLoginType: Int
                        _tmpLastLoginType = _cursor.getInt(_cursorIndexOfLastLoginType)
                        // NULL handling for token and lastLoginTime matches the single-user
                        // branch, row by row.
                        val _tmpToken: String?
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken)
                        }
                        val _tmpLastLoginTime: Long?
                        if (_cursor.isNull(_cursorIndexOfLastLoginTime)) {
                            _tmpLastLoginTime = null
                        } else {
                            _tmpLastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime)
                        }
                        val _tmpFollowAuthorNumber: Int
                        _tmpFollowAuthorNumber = _cursor.getInt(_cursorIndexOfFollowAuthorNumber)
                        val _tmpUserIdentity: Int
                        _tmpUserIdentity = _cursor.getInt(_cursorIndexOfUserIdentity)
                        val _tmpUserShortStory: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfUserShortStory)
                        _tmpUserShortStory = _tmp_2 != 0
                        _item =
                            User(_tmpUid, _tmpNick, _tmpAvatar, _tmpMobile, _tmpEmail, _tmpEmailVerify, _tmpRegTime, _tmpVipLevel, _tmpVipTime, _tmpVipExpiredTime, _tmpCoin, _tmpPremium, _tmpDedicatedPremium, _tmpCheckedIn, _tmpVipState, _tmpLastLoginType, _tmpToken, _tmpLastLoginTime, _tmpFollowAuthorNumber, _tmpUserIdentity, _tmpUserShortStory)
                        // Rows are appended in cursor order, so the list keeps whatever order the
                        // query's SQL produces.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // 查询第一列的整数列表
            else -> {
                val _cursor: Cursor = c0_2.v(dao.__db as RoomDatabase, query, false)
                try {
                    // Reads column 0 of each row as Int regardless of its name. For example, rows
                    // holding 4, 9, 9 give [4, 9, 9], with duplicates kept.
                    val _result: ArrayList<Int> = ArrayList<Int>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: Int
                        _item = _cursor.getInt(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        }
    }

    /**
     * Kotlin compiles this to a public finalize that overrides Object.finalize, so it runs when
     * the garbage collector reclaims the task. That is the only point where the query is released,
     * and all three branches release it identically.
     */
    fun finalize() {
        when (queryType) {
            0 -> query.release()
            1 -> query.release()
            else -> query.release()
        }
    }
}
