package androidx.room;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/** RxRoom under the short names the app's DAOs call. */
public final class k0_2 {

    /** What a table watch emits when one of its tables changes (RxRoom.NOTHING). */
    public static final Object a = RxRoom.NOTHING;

    private k0_2() {
    }

    /** The result of callable, read at once and again each time one of tableNames changes. */
    public static <T> Flowable<T> a(RoomDatabase database, String[] tableNames, Callable<T> callable) {
        return RxRoom.createFlowable(database, tableNames, callable);
    }
}
