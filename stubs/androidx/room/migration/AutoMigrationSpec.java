// Stand-in for androidx.room.migration.AutoMigrationSpec (AndroidX room-runtime): extra steps after a generated migration.
package androidx.room.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface AutoMigrationSpec {
    default void onPostMigrate(SupportSQLiteDatabase db) {
    }
}
