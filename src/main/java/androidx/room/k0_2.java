package androidx.room;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/** RxRoom.createFlowable under the name that the chapter-subscription code still calls (SubscriptionIdsCallable). */
public final class k0_2 {

    private k0_2() {
    }

    /** The result of callable, read at once and again each time one of tableNames changes. */
    public static <T> Flowable<T> a(RoomDatabase database, String[] tableNames, Callable<T> callable) {
        return RxRoom.createFlowable(database, tableNames, callable);
    }
}
