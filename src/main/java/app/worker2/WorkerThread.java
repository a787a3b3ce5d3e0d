/*
 * Background thread that runs tasks from a blocking queue for a scheduler service. It first
 * acquires the service's semaphore j, runs queued tasks at a chosen priority, and waits up to 30
 * seconds when the queue is empty. It exits when the queue is still empty under the service's lock
 * i. release hands back the semaphore, wakes waiters on i and clears the service's c or d
 * reference to this thread, doing so at most once.
 */
package app.worker2;

import android.os.Process;

import com.google.android.gms.internal.play_billing.b0_2;
import com.google.android.gms.measurement.internal.v0_2;
import com.google.android.gms.measurement.internal.w0_2;

import java.util.Queue;
import java.util.concurrent.BlockingQueue;

import app.core.Helpers;

public final class WorkerThread extends Thread {

    public final int mode;
    public final Object service;
    /**
     * Guards release so that its effects happen only once, even though run calls it both on idle
     * exit and in finally.
     */
    public boolean stopped = false;
    public final Object lock;
    public final BlockingQueue queue;

    /**
     * The only constructor fixes mode at 1, so run always takes its default branch.
     */
    public WorkerThread(v0_2 scheduler, String name, BlockingQueue taskQueue) {
        super();
        this.mode = 1;
        this.service = scheduler;
        b0_2.m(taskQueue);
        this.lock = new Object();
        this.queue = taskQueue;
        setName(name);
    }

    public final void drainQueue() {
        WorkItem work = (WorkItem) ((Queue) service).poll();
    }

    /**
     * Builds the message "<thread name> was interrupted" and hands it to the service along with
     * the exception.
     */
    public final void handleInterrupt(InterruptedException interruptedException) {
        ((v0_2) this.service).X().i.b(interruptedException, Helpers.concat(getName(), " was interrupted"));
    }

    public final void release() {
        synchronized (((v0_2) this.service).i) {
            // The stopped check makes a second call a no-op, so the semaphore is released and the
            // service reference cleared only once.
            if (!this.stopped) {
                ((v0_2) this.service).j.release();
                ((v0_2) this.service).i.notifyAll();
                Object obj = this.service;
                // The service tracks its worker and network threads in c and d, and only the slot
                // that holds this thread is cleared.
                if (this == ((v0_2) obj).c) {
                    ((v0_2) obj).c = null;
                } else if (this == ((v0_2) obj).d) {
                    ((v0_2) obj).d = null;
                } else {
                    ((v0_2) obj).X().f.c("Current scheduler thread is neither worker nor network");
                }
                this.stopped = true;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                while (this.stopped) {
                    synchronized (this) {
                        if (!((Queue) this.service).isEmpty()) {
                            drainQueue();
                        }
                        while (true) {
                            if (((Queue) this.lock).isEmpty()) {
                                break;
                            }
                            WorkItem work = (WorkItem) ((Queue) this.lock).poll();
                        }
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            default:
                // The semaphore acquire is retried until it succeeds; each interruption is
                // reported and does not abort the thread.
                boolean acquired = false;
                while (!acquired) {
                    try {
                        ((v0_2) this.service).j.acquire();
                        acquired = true;
                    } catch (InterruptedException e2) {
                        handleInterrupt(e2);
                    }
                }
                try {
                    // The thread's starting priority is saved so that tasks can be run at either
                    // that level or the background level.
                    int threadPriority = Process.getThreadPriority(Process.myTid());
                    while (true) {
                        w0_2 task = (w0_2) this.queue.poll();
                        if (task != null) {
                            // Tasks with b set run at the thread's original priority; the others
                            // run at 10, Android's background priority.
                            int i = task.b ? threadPriority : 10;
                            Process.setThreadPriority(i);
                            task.run();
                        } else {
                            // The queue is checked again inside the lock so that the thread does
                            // not start a 30-second wait after a task has already arrived.
                            synchronized (this.lock) {
                                if (this.queue.peek() == null) {
                                    try {
                                        this.lock.wait(30000);
                                    } catch (InterruptedException e3) {
                                        handleInterrupt(e3);
                                    }
                                }
                            }
                            // The final emptiness check is made under the service's lock i, the
                            // same lock release takes, so the exit decision and the release happen
                            // together.
                            synchronized (((v0_2) this.service).i) {
                                if (this.queue.peek() == null) {
                                    release();
                                    return;
                                }
                            }
                        }
                    }
                } finally {
                    // This also runs after the idle-exit release or after a task throws; the
                    // stopped flag keeps the second call harmless.
                    release();
                }
        }
    }
}
