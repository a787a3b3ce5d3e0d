/*
 * Wraps one listener and decides whether a finished Task reaches it, and on which executor. The
 * constructor overload fixes kind. dispatch filters by outcome: kind 4 only on success, kind 3
 * only when the task is neither successful nor canceled, kind 1 only on cancellation and kind 2
 * always. It then posts a runnable that calls the listener. Kind 0 instead carries a Continuation
 * and the TaskImpl that the continuation's outcome settles.
 */
package tasks;

import java.util.concurrent.Executor;

import executors.VariantExecutor;

public final class TaskDispatcher implements TaskListenerDispatch {
    public final Executor executor;
    /**
     * For kind 0 this holds the Continuation, not a monitor. The other kinds use a fresh object,
     * so each dispatcher's callbacks are serialized on their own lock.
     */
    public final Object lock;
    /**
     * Listener for kinds 1 to 4. For kind 0 it is the TaskImpl that receives the continuation's
     * outcome.
     */
    public final Object listener;
    public final int kind;

    public TaskDispatcher(Executor executor, OnSuccessListener listener) {
        this.kind = 4;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(Executor executor, Continuation continuation, TaskImpl taskCompletionSource) {
        this.kind = 0;
        this.executor = executor;
        this.lock = continuation;
        this.listener = taskCompletionSource;
    }

    public TaskDispatcher(Executor executor, OnCompleteListener listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(Executor executor, BatchLogEvent listener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskDispatcher(VariantExecutor executor, BatchLogErrorEvent listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void dispatch(Task task) {
        switch (this.kind) {
            case 0:
                // No outcome filter here: TaskRunnable kind 0 checks for cancellation itself and
                // otherwise runs the continuation.
                this.executor.execute(new TaskRunnable(this, 0, task));
                break;
            case 1:
                if (task.isCanceled()) {
                    // With a null listener nothing is posted.
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    // Posts a c_2 built from this dispatcher and 6, not a TaskRunnable, so the
                    // task itself is not passed along.
                    this.executor.execute(new com.google.android.gms.ads.internal.overlay.c_2(this, 6));
                    break;
                } else {
                    return;
                }
            case 2:
                // TaskRunnable repeats this null check under the same lock before calling the
                // listener.
                synchronized (this.lock) {
                    if (this.listener == null) {
                        return;
                    }
                }
                this.executor.execute(new TaskRunnable(this, 2, task));
                break;
            case 3:
                if (!task.isSuccessful() && !task.isCanceled()) {
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new TaskRunnable(this, 3, task));
                    break;
                } else {
                    return;
                }
            // Covers kind 4 and any other value.
            default:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new TaskRunnable(this, 4, task));
                    break;
                } else {
                    return;
                }
        }
    }
}
