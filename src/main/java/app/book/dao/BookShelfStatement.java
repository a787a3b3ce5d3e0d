/*
 * Supplies the SQL for one book_shelf write statement, chosen by kind, so Room can compile it once
 * and reuse it through SharedSQLiteStatement. Any kind outside 0 to 16 falls to the default, which
 * resets bookUpdateState for one book and user. Rows with bookId <= 0 are matched by tId and
 * folderName. Rows with bookId > 0 are matched by tId alone.
 */
package app.book.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class BookShelfStatement extends SharedSQLiteStatement {
    /**
     * kind is final, so every createQuery call on one instance returns the same SQL.
     */
    public final int kind;

    public BookShelfStatement(RoomDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR IGNORE makes SQLite skip a row whose new userId would break a uniqueness
                // constraint instead of failing the whole update. Those rows keep userId <= 0, so
                // kind 1 can then delete them.
                return "update or ignore book_shelf set userId=? where userId<=0 and top < 2 and bookId <=0";
            case 1:
                return "delete from book_shelf where userId<=0 and top < 2";
            case 2:
                // Placeholders bind in order: userId, order, orderFile, bookId. Rows are matched
                // by bookId alone, whatever user they belong to.
                return "update book_shelf set userId=?, `order`=?,orderFile=? where bookId =? ";
            case 3:
                return "update book_shelf set orderFile=? where tId =? and bookId > 0 and userId=?";
            case 4:
                // Binds order, tId, folderName and userId in that order; the folderName condition
                // narrows rows with bookId <= 0 where kinds 3, 5 and 6 match rows with bookId > 0
                // by tId only.
                return "update book_shelf set `order`=? where tId =? and folderName = ? and bookId <= 0 and userId=?";
            case 5:
                return "update book_shelf set `order`=?  where tId =? and bookId > 0 and userId=?";
            case 6:
                return "update book_shelf set folderName=?,`order`=? where tId=? and bookId > 0 and userId=?";
            case 7:
                return "update book_shelf set folderName=?,`tId`=? where tId=? and userId=?";
            case 8:
                return "update book_shelf set folderName=? where folderName=? and userId=?";
            case 9:
                return "update `book_shelf` set bookUpdateState=0 where userId=? and bookId >0";
            case 10:
                return "update book_shelf set top =1, orderFile = ?  where tId = ? and bookId > 0 and userId=?";
            case 11:
                return "update book_shelf set top =1, `order` = ?  where tId = ? and folderName = ? and bookId <=0 and userId=?";
            case 12:
                return "update book_shelf set top =0, orderFile = ?  where tId = ? and bookId > 0 and userId=?";
            case 13:
                return "update book_shelf set top =0, `order` = ?  where tId = ? and folderName = ? and bookId <=0 and userId=?";
            case 14:
                // Like kinds 1 and 15, this delete keeps any row whose top is 2 or more.
                return "delete from book_shelf where bookId=? and userId=? and top < 2";
            case 15:
                return "delete from book_shelf where folderName = ? and userId=? and bookId <=0 and top < 2";
            case 16:
                // The scalar subquery takes folderName from a row with userId 0 and top 2. If no
                // such row exists, every matched row gets NULL; if several exist, SQLite uses the
                // first one it finds.
                return "update or ignore book_shelf set folderName = (select folderName from book_shelf where userId=0 and top == 2) where userId<=0 and bookId > 0";
            default:
                return "update `book_shelf` set bookUpdateState=0 where bookId=? and userId=?";
        }
    }
}
