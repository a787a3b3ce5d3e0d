package og;

/**
 * The app's name for RxJava's {@link io.reactivex.functions.Action}; its tasks are also handed out
 * as plain {@link Runnable}s (Completable.fromRunnable, Handler.post), so it is both.
 */
public interface a extends io.reactivex.functions.Action, Runnable {
    @Override
    void run();
}
