package androidx.room;

/**
 * RoomDatabase under the short name that the payment and chapter-subscription code still casts to
 * (PurchaseDataRepository, SubscriptionIdsCallable, SubscribeQueryTask); that code is left as it is,
 * so the main AppDatabase extends this. Everything else names RoomDatabase.
 */
public abstract class b0_2 extends RoomDatabase {

    /** assertNotSuspendingTransaction() under the name that code calls. */
    public void b() {
        assertNotSuspendingTransaction();
    }
}
