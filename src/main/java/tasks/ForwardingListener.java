/*
 * Passes a continuation's outcome into completionSource. dispatch posts the target to executor as
 * a TaskRunnable. Runnable kind 1 handles a Continuation and kind 5 a SuccessContinuation. That
 * runnable registers this object on the Task the continuation returns. The three callbacks below
 * then copy that task's success, failure or cancellation into completionSource.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ForwardingListener implements OnSuccessListener, BatchLogEvent, BatchLogErrorEvent, TaskListenerDispatch {
    public final TaskImpl completionSource;
    public final Object target;
    /**
     * A value of 0 treats target as a Continuation; any other value treats it as a
     * SuccessContinuation.
     */
    public final int kind;
    public final Executor executor;

    public ForwardingListener(Executor executor, Object obj, TaskImpl taskCompletionSource, int i) {
        this.kind = i;
        this.executor = executor;
        this.target = obj;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void dispatch(Task task) {
        switch (this.kind) {
            case 0:
                this.executor.execute(new TaskRunnable(this, 1, task));
                break;
            default:
                this.executor.execute(new TaskRunnable(this, 5, task));
                break;
        }
    }

    /**
     * Both branches do the same thing, so every outcome is forwarded whatever kind is.
     */
    @Override
    public final void onCanceled() {
        switch (this.kind) {
            case 0:
                this.completionSource.setCanceled();
                break;
            default:
                this.completionSource.setCanceled();
                break;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                this.completionSource.setException(exc);
                break;
            default:
                this.completionSource.setException(exc);
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                this.completionSource.setResult(obj);
                break;
            default:
                this.completionSource.setResult(obj);
                break;
        }
    }

}
