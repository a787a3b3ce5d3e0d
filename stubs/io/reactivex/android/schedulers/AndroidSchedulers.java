// Stand-in for RxAndroid's AndroidSchedulers (io.reactivex.rxjava2:rxandroid, an AAR): a scheduler that runs work on the main looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN_HANDLER::post);

    private AndroidSchedulers() {
    }

    /** Runs each task on the main thread, in the order given. */
    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
