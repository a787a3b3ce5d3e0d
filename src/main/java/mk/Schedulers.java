package mk;

import app.ui.MainThread;
import io.reactivex.Scheduler;

/** The app's scheduler names: mainThread() runs work on the UI thread. */
public final class Schedulers {

    private Schedulers() {
    }

    public static Scheduler mainThread() {
        return MainThread.scheduler();
    }
}
