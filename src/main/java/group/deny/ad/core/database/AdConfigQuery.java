/*
 * Supplies a reusable Room statement for the ads_config table. A queryType of 0 deletes one user's
 * rows; any other value spends one show on a page and binds lastShowTime, page and userId in that
 * order.
 */
package group.deny.ad.core.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdConfigQuery extends SharedSQLiteStatement {
    public final int queryType;

    public AdConfigQuery(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (queryType) {
            case 0:
                return "delete from ads_config where userId=?";
            default:
                // A showNum of 3 becomes 2, while 0 and any negative value become -1.
                return "update ads_config set showNum = case when showNum > 0 then showNum - 1 else -1 end, lastShowTime=?  where page=? and userId=?";
        }
    }
}
