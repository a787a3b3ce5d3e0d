// Stand-in for androidx.sqlite.db.SupportSQLiteQuery (AndroidX sqlite): a query's SQL and how to bind its arguments.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);

    int getArgCount();
}
