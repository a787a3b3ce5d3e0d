package app.network.task;

import group.deny.app.reader.HttpHeaderUtil;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import okio.AsyncTimeout;

/**
 * The constructor decides run(): 0 runs the given runnable at background priority, 1 parks at the
 * lowest priority, and 2 is a daemon watchdog for Okio AsyncTimeout.
 */
public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.priority = 0;
    }

    public PriorityThread(ThreadGroup group) {
        super(group, "GmsDynamite");
        this.priority = 1;
    }

    public PriorityThread() {
        super("Okio Watchdog");
        this.priority = 2;
        this.setDaemon(true);
    }

    @Override
    public final void run() {
        switch (this.priority) {
            case 0:
                try {
                    // Android priority 10 is background. If setting it fails, the runnable still
                    // runs.
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                super.run();
                return;
            case 1:
                // 19 is the lowest Android thread priority.
                android.os.Process.setThreadPriority(19);

                // Parks the thread until it is interrupted
                synchronized (this) {
                    try {
                        while (true) {
                            this.wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            default:
                // Watchdog loop: fires expired timeouts until the queue is empty
                while (true) {
                    try {
                        while (true) {
                            ReentrantLock lock = AsyncTimeout.lock;
                            lock.lock();

                            AsyncTimeout timeout;
                            try {
                                timeout = HttpHeaderUtil.takeNextTimeout();
                                // Getting head back means the queue stayed empty, so head is
                                // cleared and the watchdog exits. A later timeout then needs a new
                                // watchdog.
                                if (timeout == AsyncTimeout.head) {
                                    AsyncTimeout.head = null;
                                    return;
                                }
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                lock.unlock();
                            }

                            if (timeout != null) {
                                // timedOut() runs after unlock, so its callback never holds the
                                // queue lock.
                                timeout.timedOut();
                            }
                        }
                    } catch (InterruptedException e) {
                    }
                }
        }
    }
}
