package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A shared statement whose SQL the subclass gives in c(); a() and d() acquire and release it. */
public abstract class m0_2 extends SharedSQLiteStatement {

    public m0_2(RoomDatabase database) {
        super(database);
    }

    /** The statement's SQL. */
    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public SupportSQLiteStatement a() {
        return acquire();
    }

    public void d(SupportSQLiteStatement statement) {
        release(statement);
    }
}
