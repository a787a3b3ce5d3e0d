// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (AndroidX sqlite): opens a database, creating or upgrading it through its Callback.
package androidx.sqlite.db;

import android.content.Context;
import java.io.Closeable;

public interface SupportSQLiteOpenHelper extends Closeable {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SupportSQLiteDatabase getWritableDatabase();

    SupportSQLiteDatabase getReadableDatabase();

    @Override
    void close();

    /** What the helper does when the database is made, opened or changes version. */
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public void onConfigure(SupportSQLiteDatabase db) {
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            throw new android.database.sqlite.SQLiteException("Can't downgrade database from version " + oldVersion
                    + " to " + newVersion);
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }

        /**
         * This stub's default does nothing, whereas the AndroidX default deletes the corrupted
         * database files.
         */
        public void onCorruption(SupportSQLiteDatabase db) {
        }
    }

    /** The context, name and callback of a helper. */
    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;
        public final boolean useNoBackupDirectory;
        public final boolean allowDataLossOnRecovery;

        public Configuration(Context context, String name, Callback callback, boolean useNoBackupDirectory,
                boolean allowDataLossOnRecovery) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
            this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        }

        public Configuration(Context context, String name, Callback callback) {
            this(context, name, callback, false, false);
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        /** Builds a Configuration. */
        public static final class Builder {
            private final Context mContext;
            private String mName;
            private Callback mCallback;
            private boolean mUseNoBackupDirectory;
            private boolean mAllowDataLossOnRecovery;

            Builder(Context context) {
                mContext = context;
            }

            public Builder name(String name) {
                mName = name;
                return this;
            }

            public Builder callback(Callback callback) {
                mCallback = callback;
                return this;
            }

            public Builder noBackupDirectory(boolean useNoBackupDirectory) {
                mUseNoBackupDirectory = useNoBackupDirectory;
                return this;
            }

            public Builder allowDataLossOnRecovery(boolean allowDataLossOnRecovery) {
                mAllowDataLossOnRecovery = allowDataLossOnRecovery;
                return this;
            }

            /**
             * This stub builds without checks, whereas AndroidX throws IllegalArgumentException
             * when no callback was set.
             */
            public Configuration build() {
                return new Configuration(mContext, mName, mCallback, mUseNoBackupDirectory, mAllowDataLossOnRecovery);
            }
        }
    }

    /** Makes helpers. */
    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
