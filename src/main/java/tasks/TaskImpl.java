/*
 * A one-shot task that is finished by exactly one of setResult, setException or setCanceled. Each
 * setter records the outcome under lock and then hands the task to every queued listener.
 * whenComplete either queues a listener or calls it at once, and forwardTo copies one task's
 * outcome onto another. Task's default continuation methods chain tasks with these two helpers.
 */
package tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;

/**
 * The task a TaskCompletionSource completes. It completes once; the listeners queued on it are
 * handed the task when it does, in the order they were added.
 */
public final class TaskImpl implements Task {
    /**
     * Guards complete, canceled, result and exception; the listener queue has its own lock.
     */
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    /**
     * Once true, it stays true. Success means complete with canceled false and exception null.
     */
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            // The checks run in this order: not complete, then cancelled, then failed. The failure
            // is wrapped rather than thrown as it is.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(Object obj) {
        synchronized (lock) {
            // A second setResult or setException throws here, so the first outcome is the one that
            // stands.
            checkNotComplete();
            complete = true;
            result = obj;
        }
        // Listeners are called after the lock is released, so none of them runs while holding it.
        listenerQueue.flush(this);
    }

    public void setException(Exception exc) {
        if (exc == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = exc;
        }
        listenerQueue.flush(this);
    }

    /** Cancels the task unless it is already complete; true when this call cancelled it. */
    public boolean setCanceled() {
        synchronized (lock) {
            // Unlike the other setters, cancelling a finished task does not throw; it only returns
            // false.
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        listenerQueue.flush(this);
        return true;
    }

    /** Hands listener the task once it completes: at once when it already has. */
    public static void whenComplete(Task task, TaskListenerDispatch listener) {
        if (task instanceof TaskImpl) {
            TaskImpl impl = (TaskImpl) task;
            // The completion check and the enqueue share the lock. A completion that runs at the
            // same time either finds this listener in the queue when it flushes, or this call sees
            // complete and dispatches the listener itself.
            synchronized (impl.lock) {
                if (!impl.complete) {
                    impl.listenerQueue.add(listener);
                    return;
                }
            }
        } else if (!task.isComplete()) {
            // Other Task types can't be waited on here; they must already be complete.
            throw new IllegalStateException("Task is not yet complete");
        }
        listener.dispatch(task);
    }

    /** A listener that completes target the way the task it is handed completed. */
    public static TaskListenerDispatch forwardTo(TaskImpl target) {
        return done -> {
            // Cancellation is checked first because isSuccessful is also false for a cancelled
            // task.
            if (done.isCanceled()) {
                target.setCanceled();
            } else if (done.isSuccessful()) {
                target.setResult(done.getResult());
            } else {
                target.setException(done.getException());
            }
        };
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Listeners waiting for the task; flush hands each the completed task once. */
    public static final class ListenerQueue {
        private final Object lock = new Object();
        private final ArrayDeque<TaskListenerDispatch> queue = new ArrayDeque<>();

        public void add(TaskListenerDispatch listener) {
            synchronized (lock) {
                queue.add(listener);
            }
        }

        public void flush(Task task) {
            while (true) {
                TaskListenerDispatch next;
                synchronized (lock) {
                    // Each listener is removed before it is called, so it is handed the task only
                    // once.
                    next = queue.poll();
                }
                if (next == null) {
                    return;
                }
                next.dispatch(task);
            }
        }
    }
}
