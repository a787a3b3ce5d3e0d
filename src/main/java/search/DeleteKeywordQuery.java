package search;

import androidx.room.m0_2;

import com.elritix.data.search.database.AppDataBase;

public final class DeleteKeywordQuery extends m0_2
{
    public DeleteKeywordQuery(AppDataBase database, int i)
    {
        super(database);
        mode = i;
    }

    @Override
    public final String c() {
        // Mode 0 deletes the single keyword bound to the placeholder; every other mode clears the
        // whole history table.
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
