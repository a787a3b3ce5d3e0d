// Stand-in for androidx.sqlite.db.SimpleSQLiteQuery (AndroidX sqlite): a query from SQL and an array of arguments.
package androidx.sqlite.db;

public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    private final String mQuery;
    private final Object[] mBindArgs;

    public SimpleSQLiteQuery(String query, Object[] bindArgs) {
        mQuery = query;
        mBindArgs = bindArgs;
    }

    public SimpleSQLiteQuery(String query) {
        this(query, null);
    }

    @Override
    public String getSql() {
        return mQuery;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        bind(statement, mBindArgs);
    }

    @Override
    public int getArgCount() {
        return mBindArgs == null ? 0 : mBindArgs.length;
    }

    public static void bind(SupportSQLiteProgram statement, Object[] bindArgs) {
        if (bindArgs == null) {
            return;
        }
        for (int i = 0; i < bindArgs.length; i++) {
            Object arg = bindArgs[i];
            int index = i + 1;
            if (arg == null) {
                statement.bindNull(index);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                statement.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                statement.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                statement.bindLong(index, (Boolean) arg ? 1 : 0);
            } else {
                // Any other non-null argument is bound as its toString() text in this stub, unlike
                // AndroidX, which throws IllegalArgumentException for unsupported types.
                statement.bindString(index, arg.toString());
            }
        }
    }
}
