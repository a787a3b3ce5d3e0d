/*
 * Combines the outcomes of totalCount tasks into one TaskImpl. onSuccess, onFailure and onCanceled
 * each add one to their own counter and call checkCompletion while holding lock. Counts from
 * different threads therefore stay consistent. The aggregate is settled once, when the three
 * counters first add up to totalCount.
 */
package tasks;

import java.util.concurrent.ExecutionException;

public final class AllTasksListener implements OnSuccessListener, BatchLogEvent, BatchLogErrorEvent {
    public final int totalCount;
    public final TaskImpl task;
    public int successCount;
    public int failureCount;
    public int cancelCount;
    public Exception exception;
    public boolean hasCancellation;
    public final Object lock = new Object();

    public AllTasksListener(int totalCount, TaskImpl task) {
        this.totalCount = totalCount;
        this.task = task;
    }

    /**
     * Callers must hold lock. A failure outranks a cancellation. With totalCount 3 and one
     * success, one failure and one cancel, the task gets an ExecutionException saying "1 out of 3
     * underlying tasks failed". It wraps the most recently stored exception.
     */
    public void checkCompletion() {
        if (successCount + failureCount + cancelCount == totalCount) {
            int numFailed = failureCount;
            if (exception != null) {
                task.setException(new ExecutionException(numFailed + " out of " + totalCount + " underlying tasks failed", exception));
            } else if (hasCancellation) {
                task.setCanceled();
            } else {
                task.setResult(null);
            }
        }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) {
            cancelCount = cancelCount + 1;
            hasCancellation = true;
            checkCompletion();
        }
    }

    @Override
    public void onFailure(Exception exc) {
        synchronized (lock) {
            failureCount = failureCount + 1;
            exception = exc;
            checkCompletion();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        synchronized (lock) {
            successCount = successCount + 1;
            checkCompletion();
        }
    }
}
