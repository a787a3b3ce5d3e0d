package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/** An entity statement: the subclass gives the SQL and binds an entity in e(); f() runs it. */
public abstract class h_2 extends EntityInsertionAdapter<Object> {

    public h_2(RoomDatabase database, int kind) {
        super(database);
    }

    /** Binds entity's columns to statement. */
    public abstract void e(SupportSQLiteStatement statement, Object entity);

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        e(statement, entity);
    }

    /** Runs the statement for entity. */
    public void f(Object entity) {
        insert(entity);
    }
}
