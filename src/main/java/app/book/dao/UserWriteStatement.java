/*
 * Serves as a Room adapter whose kind chooses between deleting a user row by uid and rewriting
 * every column of that row. Both forms match rows by uid. bind copies a User's fields into the
 * placeholders in the order the SQL lists them.
 */
package app.book.dao;

import app.book.entity.User;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UserWriteStatement extends androidx.room.EntityInsertionAdapter<Object> {
    public final int kind;

    public UserWriteStatement(RoomDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `user` WHERE `uid` = ?";
            default:
                // OR ABORT makes a constraint conflict stop this statement and undo its changes.
                return "UPDATE OR ABORT `user` SET `uid` = ?,`nick` = ?,`avatar` = ?,`mobile` = ?,`email` = ?,`email_verify` = ?,`regTime` = ?,`vipLevel` = ?,`vipTime` = ?,`vipExpiredTime` = ?,`coin` = ?,`premium` = ?,`dedicated_premium` = ?,`checkedIn` = ?,`vipState` = ?,`lastLoginType` = ?,`token` = ?,`lastLoginTime` = ?,`followAuthorNumber` = ?,`user_identity` = ?,`user_short_story` = ? WHERE `uid` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindUser(supportSQLiteStatement, (User) obj);
                return;
            default:
                bindUser(supportSQLiteStatement, (User) obj);
                return;
        }
    }

    public final void bindUser(SupportSQLiteStatement supportSQLiteStatement, User user) {
        switch (this.kind) {
            case 0:
                // The delete has only the WHERE uid placeholder.
                supportSQLiteStatement.bindLong(1, user.uid);
                return;
            default:
                // Indexes 1 to 21 follow the SET column order, and index 22 fills the WHERE uid.
                // uid is therefore bound twice and the row keeps its uid.
                supportSQLiteStatement.bindLong(1, user.uid);
                supportSQLiteStatement.bindString(2, user.nick);
                supportSQLiteStatement.bindString(3, user.avatar);
                supportSQLiteStatement.bindString(4, user.mobile);
                supportSQLiteStatement.bindString(5, user.email);
                supportSQLiteStatement.bindLong(6, user.emailVerify);
                supportSQLiteStatement.bindLong(7, user.regTime);
                supportSQLiteStatement.bindLong(8, user.vipLevel);
                supportSQLiteStatement.bindLong(9, user.vipTime);
                supportSQLiteStatement.bindLong(10, user.vipExpiredTime);
                supportSQLiteStatement.bindLong(11, user.coin);
                supportSQLiteStatement.bindLong(12, user.premium);
                supportSQLiteStatement.bindLong(13, user.dedicatedPremium);
                // Booleans are stored as 1 or 0.
                supportSQLiteStatement.bindLong(14, user.checkedIn ? 1 : 0);
                supportSQLiteStatement.bindLong(15, user.vipState ? 1 : 0);
                supportSQLiteStatement.bindLong(16, user.lastLoginType);
                String token = user.token;
                // token and lastLoginTime are the only values bound as SQL NULL when absent. The
                // other fields are bound without a null check.
                if (token == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, token);
                }
                Long lastLoginTime = user.lastLoginTime;
                if (lastLoginTime == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindLong(18, lastLoginTime.longValue());
                }
                supportSQLiteStatement.bindLong(19, user.followAuthorNumber);
                supportSQLiteStatement.bindLong(20, user.userIdentity);
                supportSQLiteStatement.bindLong(21, user.userShortStory ? 1L : 0L);
                supportSQLiteStatement.bindLong(22, user.uid);
                return;
        }
    }
}
