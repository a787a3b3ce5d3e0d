package androidx.room;

/** The app's database base: RoomDatabase under the short names its DAOs call. */
public abstract class b0_2 extends RoomDatabase {

    /** Checks that no suspending transaction is open on this thread. */
    public void b() {
        assertNotSuspendingTransaction();
    }

    /** Begins a transaction. */
    public void c() {
        beginTransaction();
    }

    /** Marks the open transaction successful. */
    public void p() {
        setTransactionSuccessful();
    }

    /** Ends the open transaction. */
    public void k() {
        endTransaction();
    }
}
