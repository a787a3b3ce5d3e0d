package androidx.room;

/**
 * RoomSQLiteQuery.acquire under the name that the payment and chapter-subscription code still calls
 * (PurchaseDataRepository, SubscriptionIdsCallable); that code is left as it is.
 */
public final class g0_2 {

    private g0_2() {
    }

    /** A query for sql with argumentCount arguments to bind. */
    public static RoomSQLiteQuery a(int argumentCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argumentCount);
    }
}
