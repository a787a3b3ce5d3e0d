package tasks;

import java.util.concurrent.Executor;

/**
 * Work that completes later: once complete it holds a result, a failure or a cancellation.
 */
public interface Task {
    boolean isComplete();

    boolean isSuccessful();

    boolean isCanceled();

    /** The result; throws RuntimeExecutionException when the task failed. */
    Object getResult();

    /** The failure, or null when the task succeeded, was cancelled or is still running. */
    Exception getException();

    /**
     * Once this task succeeds, runs continuation with its result on executor; the returned task
     * completes as the task continuation gives does. A failure or cancellation passes through.
     */
    default Task n(Executor executor, SuccessContinuation continuation) {
        TaskImpl next = new TaskImpl();
        TaskImpl.whenComplete(this, done -> executor.execute(() -> {
            if (done.isCanceled()) {
                next.setCanceled();
            } else if (!done.isSuccessful()) {
                next.setException(done.getException());
            } else {
                try {
                    Task then = continuation.then(done.getResult());
                    if (then == null) {
                        next.setException(new NullPointerException("Continuation returned null"));
                    } else {
                        TaskImpl.whenComplete(then, TaskImpl.forwardTo(next));
                    }
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        }));
        return next;
    }

    /** Once this task completes, runs continuation with it on executor; the returned task holds what it returns. */
    default Task f(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        TaskImpl.whenComplete(this, done -> executor.execute(() -> {
            try {
                next.setResult(continuation.then(done));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }
}
