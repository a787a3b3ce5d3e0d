/*
 * Picks the SQL of a bookmark delete or user reassignment by kind, for Room's reusable
 * SharedSQLiteStatement. Kinds outside 0 to 4 select the reassignment.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkStatement extends SharedSQLiteStatement {
    public final int kind;

    public BookmarkStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "delete from bookmark where id=?";
            case 1:
                return "delete from bookmark where bookId=? and userId=?";
            case 2:
                // Removes every bookmark of every user.
                return "delete from bookmark";
            case 3:
                return "delete from bookmark where bookId=? and userId=? and chapterPosition=? and chapterId=?";
            case 4:
                return "delete from bookmark where userId=?";
            default:
                // Gives every bookmark with userId <= 0 the bound user id.
                return "update bookmark set userId=? where userId<=0";
        }
    }
}
