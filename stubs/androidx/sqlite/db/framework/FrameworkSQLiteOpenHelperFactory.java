// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory (AndroidX sqlite-framework): helpers over android.database.sqlite.
package androidx.sqlite.db.framework;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new Helper(configuration);
    }

    private static final String[] CONFLICT_VALUES = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};

    static final class Helper implements SupportSQLiteOpenHelper {
        private final Configuration mConfiguration;
        private final SQLiteOpenHelper mDelegate;
        private Db mDb;

        Helper(Configuration configuration) {
            mConfiguration = configuration;
            Callback callback = configuration.callback;
            // The null error handler means callback.onCorruption is never called here. The name is
            // passed through unchanged, so useNoBackupDirectory and allowDataLossOnRecovery have
            // no effect. AndroidX routes corruption to the callback and places the file in the
            // no-backup directory when asked.
            mDelegate = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
                @Override
                public void onConfigure(SQLiteDatabase db) {
                    callback.onConfigure(wrap(db));
                }

                @Override
                public void onCreate(SQLiteDatabase db) {
                    callback.onCreate(wrap(db));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onUpgrade(wrap(db), oldVersion, newVersion);
                }

                @Override
                public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onDowngrade(wrap(db), oldVersion, newVersion);
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    callback.onOpen(wrap(db));
                }
            };
        }

        synchronized Db wrap(SQLiteDatabase db) {
            if (mDb == null || mDb.mDb != db) {
                mDb = new Db(db);
            }
            return mDb;
        }

        @Override
        public String getDatabaseName() {
            return mConfiguration.name;
        }

        @Override
        public void setWriteAheadLoggingEnabled(boolean enabled) {
            mDelegate.setWriteAheadLoggingEnabled(enabled);
        }

        @Override
        public SupportSQLiteDatabase getWritableDatabase() {
            return wrap(mDelegate.getWritableDatabase());
        }

        @Override
        public SupportSQLiteDatabase getReadableDatabase() {
            return wrap(mDelegate.getReadableDatabase());
        }

        @Override
        public void close() {
            mDelegate.close();
        }
    }

    static final class Db implements SupportSQLiteDatabase {
        final SQLiteDatabase mDb;

        Db(SQLiteDatabase db) {
            mDb = db;
        }

        @Override
        public SupportSQLiteStatement compileStatement(String sql) {
            return new Statement(mDb.compileStatement(sql));
        }

        @Override
        public void beginTransaction() {
            mDb.beginTransaction();
        }

        @Override
        public void beginTransactionNonExclusive() {
            mDb.beginTransactionNonExclusive();
        }

        @Override
        public void endTransaction() {
            mDb.endTransaction();
        }

        @Override
        public void setTransactionSuccessful() {
            mDb.setTransactionSuccessful();
        }

        @Override
        public boolean inTransaction() {
            return mDb.inTransaction();
        }

        @Override
        public int getVersion() {
            return mDb.getVersion();
        }

        @Override
        public void setVersion(int version) {
            mDb.setVersion(version);
        }

        @Override
        public Cursor query(String query) {
            return query(new SimpleSQLiteQuery(query));
        }

        @Override
        public Cursor query(String query, Object[] bindArgs) {
            return query(new SimpleSQLiteQuery(query, bindArgs));
        }

        @Override
        public Cursor query(SupportSQLiteQuery query) {
            return query(query, null);
        }

        @Override
        public Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
            ArgCollector args = new ArgCollector();
            query.bindTo(args);
            return mDb.rawQueryWithFactory((db, driver, editTable, sqlQuery) -> {
                args.bindTo(sqlQuery);
                return new android.database.sqlite.SQLiteCursor(driver, editTable, sqlQuery);
            }, query.getSql(), new String[0], null, cancellationSignal);
        }

        @Override
        public long insert(String table, int conflictAlgorithm, ContentValues values) {
            return mDb.insertWithOnConflict(table, null, values, conflictAlgorithm);
        }

        @Override
        public int delete(String table, String whereClause, Object[] whereArgs) {
            SupportSQLiteStatement statement = compileStatement("DELETE FROM " + table
                    + (whereClause == null || whereClause.isEmpty() ? "" : " WHERE " + whereClause));
            SimpleSQLiteQuery.bind(statement, whereArgs);
            return statement.executeUpdateDelete();
        }

        @Override
        public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
            // With null or empty values this stub still builds "UPDATE ... SET " and fails only
            // when the SQL is compiled, whereas AndroidX throws IllegalArgumentException up front.
            StringBuilder sql = new StringBuilder("UPDATE ").append(CONFLICT_VALUES[conflictAlgorithm]).append(table).append(" SET ");
            List<Object> bindArgs = new ArrayList<>();
            int i = 0;
            for (String column : values.keySet()) {
                sql.append(i++ > 0 ? "," : "").append(column).append("=?");
                bindArgs.add(values.get(column));
            }
            if (whereArgs != null) {
                java.util.Collections.addAll(bindArgs, whereArgs);
            }
            if (whereClause != null && !whereClause.isEmpty()) {
                sql.append(" WHERE ").append(whereClause);
            }
            SupportSQLiteStatement statement = compileStatement(sql.toString());
            SimpleSQLiteQuery.bind(statement, bindArgs.toArray());
            return statement.executeUpdateDelete();
        }

        @Override
        public void execSQL(String sql) {
            mDb.execSQL(sql);
        }

        @Override
        public void execSQL(String sql, Object[] bindArgs) {
            mDb.execSQL(sql, bindArgs);
        }

        @Override
        public boolean isReadOnly() {
            return mDb.isReadOnly();
        }

        @Override
        public boolean isOpen() {
            return mDb.isOpen();
        }

        @Override
        public String getPath() {
            return mDb.getPath();
        }

        @Override
        public boolean isWriteAheadLoggingEnabled() {
            return mDb.isWriteAheadLoggingEnabled();
        }

        @Override
        public void close() {
            mDb.close();
        }
    }

    /** Collects a query's bound arguments and binds them to the framework's query. */
    static final class ArgCollector implements SupportSQLiteProgram {
        private final List<Object[]> mBindings = new ArrayList<>();

        private void put(int index, int type, Object value) {
            mBindings.add(new Object[] {index, type, value});
        }

        void bindTo(android.database.sqlite.SQLiteQuery query) {
            for (Object[] b : mBindings) {
                int index = (Integer) b[0];
                switch ((Integer) b[1]) {
                    case 0:
                        query.bindNull(index);
                        break;
                    case 1:
                        query.bindLong(index, (Long) b[2]);
                        break;
                    case 2:
                        query.bindDouble(index, (Double) b[2]);
                        break;
                    case 3:
                        query.bindString(index, (String) b[2]);
                        break;
                    default:
                        query.bindBlob(index, (byte[]) b[2]);
                        break;
                }
            }
        }

        @Override
        public void bindNull(int index) {
            put(index, 0, null);
        }

        @Override
        public void bindLong(int index, long value) {
            put(index, 1, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            put(index, 2, value);
        }

        @Override
        public void bindString(int index, String value) {
            put(index, 3, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            put(index, 4, value);
        }

        @Override
        public void clearBindings() {
            mBindings.clear();
        }

        @Override
        public void close() {
        }
    }

    static final class Statement implements SupportSQLiteStatement {
        private final SQLiteStatement mStatement;

        Statement(SQLiteStatement statement) {
            mStatement = statement;
        }

        @Override
        public void execute() {
            mStatement.execute();
        }

        @Override
        public int executeUpdateDelete() {
            return mStatement.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            return mStatement.executeInsert();
        }

        @Override
        public long simpleQueryForLong() {
            return mStatement.simpleQueryForLong();
        }

        @Override
        public String simpleQueryForString() {
            return mStatement.simpleQueryForString();
        }

        @Override
        public void bindNull(int index) {
            mStatement.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            mStatement.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            mStatement.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            mStatement.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            mStatement.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            mStatement.clearBindings();
        }

        @Override
        public void close() {
            mStatement.close();
        }
    }
}
