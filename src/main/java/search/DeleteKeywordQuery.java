/*
 * Gives Room one of two delete statements for search_keyword_history, chosen by the mode passed
 * in: 0 removes rows whose keyword equals the bound argument, and any other value empties the
 * table.
 */
package search;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.search.database.AppDataBase;

public final class DeleteKeywordQuery extends SharedSQLiteStatement
{
    public DeleteKeywordQuery(AppDataBase database, int i)
    {
        super(database);
        mode = i;
    }

    @Override
    public final String createQuery() {
        switch (mode)
        {
        case 0:
            return "delete from `search_keyword_history` where keyword=?";
        case 1:
        default:
            return "delete from `search_keyword_history`";
        }
    }

    public final int mode;
}
