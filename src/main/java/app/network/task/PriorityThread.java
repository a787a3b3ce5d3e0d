package app.network.task;

/**
 * The constructor decides run(): 0 runs the given runnable at background priority, 1 parks at the
 * lowest priority.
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
        }
    }
}
