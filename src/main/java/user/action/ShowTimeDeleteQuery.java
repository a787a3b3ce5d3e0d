/*
 * Supplies Room's reusable delete statement for user_action_show_time, with the variant choosing
 * between a time cutoff and a full wipe.
 */
package user.action;

import androidx.room.SharedSQLiteStatement;

import com.elritix.data.useraction.database.AppDatabase;

public final class ShowTimeDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public ShowTimeDeleteQuery(AppDatabase appDatabase, int variant) {
        super(appDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Deletes rows whose showTime is at or below the bound argument.
                return "delete from user_action_show_time where showTime<= ?";
            // Any variant other than 0 clears the whole table.
            default:
                return "delete from user_action_show_time";
        }
    }
}
