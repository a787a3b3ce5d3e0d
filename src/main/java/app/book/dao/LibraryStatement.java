/*
 * Picks one of eight library-table update or delete statements by kind, for Room's reusable
 * SharedSQLiteStatement. Any kind outside 0 to 6 selects the firstChapterId update.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LibraryStatement extends SharedSQLiteStatement {
    public final int kind;

    public LibraryStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Binds chapterPosition, readTime, bookId, uid and chapterId in that order.
                // Nothing changes unless the stored chapterId matches.
                return "update library set chapterPosition=?, readTime=? where bookId = ? and uid=? and chapterId=?";
            case 1:
                return "update library set chapterId=0, chapterTitle='',chapterPosition=0,indexPosition=0 where bookId = ? and uid=?";
            case 2:
                return "update library set favorite = 1, favTime=? where bookId = ? and uid=?";
            case 3:
                return "update library set favorite=0, favTime=0 where bookId=? and uid=?";
            case 4:
                return "update library set autoSubscribe=? where bookId=? and uid=?";
            case 5:
                // OR IGNORE skips rows whose new uid would break a uniqueness constraint. Those
                // rows keep uid <= 0, and kind 6 can delete them.
                return "update or ignore library set uid=? where uid<=0";
            case 6:
                return "delete from library where uid<=0";
            default:
                return "update library set firstChapterId=? where bookId=?";
        }
    }
}
