/*
 * Producer side of a TaskImpl. setResult and setException pass straight to the task. The try
 * variants mark the task complete under its lock and return quietly if it was already complete.
 */
package tasks;

public final class TaskCompletionSource {
    public final TaskImpl task;

    public TaskCompletionSource() {
        this.task = new TaskImpl();
    }

    public void setException(Exception exc) {
        this.task.setException(exc);
    }

    public void setResult(Object obj) {
        this.task.setResult(obj);
    }

    public void trySetException(Exception exc) {
        TaskImpl taskImpl = this.task;
        // A null is rejected before locking, so the task is never marked complete without an
        // exception.
        if (exc == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (taskImpl.lock) {
            if (taskImpl.complete) {
                return;
            }
            taskImpl.complete = true;
            taskImpl.exception = exc;
        }
        // Only the call that completed the task flushes the listener queue, and it does so after
        // releasing the lock. A second attempt notifies nobody.
        taskImpl.listenerQueue.flush(taskImpl);
    }

    public void trySetResult(Object obj) {
        TaskImpl taskImpl = this.task;
        synchronized (taskImpl.lock) {
            if (taskImpl.complete) {
                return;
            }
            taskImpl.complete = true;
            taskImpl.result = obj;
        }
        taskImpl.listenerQueue.flush(taskImpl);
    }
}
