package mg;

import app.ui.MainThread;
import io.reactivex.Scheduler;

/** The app's short name for the main-thread scheduler: a() runs work on the UI thread. */
public final class c_2 {

    private c_2() {
    }

    public static Scheduler a() {
        return MainThread.scheduler();
    }
}
