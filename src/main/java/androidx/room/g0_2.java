package androidx.room;

/** Query acquisition under the name the app's DAOs call. */
public final class g0_2 {

    private g0_2() {
    }

    /** A query for sql with argumentCount arguments to bind. */
    public static RoomSQLiteQuery a(int argumentCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argumentCount);
    }
}
