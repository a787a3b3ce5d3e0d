/*
 * Supplies the SQL for a book-table write statement picked by kind, for Room's reusable
 * SharedSQLiteStatement. Any kind outside 0 to 4 gives the default.
 */
package app.book.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookStatement extends SharedSQLiteStatement {
    public final int kind;

    public BookStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "delete from book where bookId=?";
            case 1:
                return "update `book` set chapterLatestUpdate=chapterUpdateTime where bookId=?";
            case 2:
                // Copies chapterUpdateTime into chapterLatestUpdate, then binds chapterCount,
                // lastChapterId, lastChapterTitle, bookUpdateTime and finally bookId.
                return "update `book` set chapterLatestUpdate=chapterUpdateTime, `chapterCount`=?, `lastChapterId`=?, `lastChapterTitle`=?, `bookUpdateTime`=? where bookId=?";
            case 3:
                return "update `book` set bookUpdateState=0 where bookId=?";
            case 4:
                return "update `book` set bookUpdateState=1 where bookId=?";
            default:
                // Has no WHERE clause, so every book row gets bookUpdateState 0.
                return "update `book` set bookUpdateState=0";
        }
    }
}
