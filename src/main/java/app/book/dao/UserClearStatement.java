/*
 * Provides SQL that either sets the token column to NULL in every user row, for kind 0, or deletes
 * every user row, for any other kind.
 */
package app.book.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class UserClearStatement extends SharedSQLiteStatement {
    public final int kind;

    public UserClearStatement(RoomDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "update user set token=NULL";
            default:
                return "delete from user";
        }
    }
}
