/*
 * Rejection policy for a ThreadPoolExecutor that hands a rejected runnable back to the TaskQueue
 * given at construction instead of throwing.
 */
package app.network.task;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class QueueRejectionHandler implements RejectedExecutionHandler {
    public final TaskQueue queue;

    public QueueRejectionHandler(TaskQueue queue) {
        this.queue = queue;
    }

    // Rejected work is pushed back to the front of the queue
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        // Any failure while requeuing is printed and swallowed, so a rejection never reaches the
        // code that submitted the task.
        try {
            this.queue.offerFirst(runnable);
            boolean debug = ReaderViewModel.debug;
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
