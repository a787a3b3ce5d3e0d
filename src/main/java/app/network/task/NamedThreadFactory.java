/*
 * ThreadFactory whose kind picks the thread it builds: 0 gives a daemon PriorityThread named with
 * its own id, 1 a non-daemon thread at maximum priority, 2 a thread that runs the runnable through
 * a ResourceRunnable, and any other value a WorkerThread.
 */
package app.network.task;

import app.image.ResourceRunnable;
import app.worker.WorkerThread;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    public NamedThreadFactory(Object source) {
        // The source argument is ignored, and this constructor always yields kind 1.
        this.kind = 1;
    }

    public NamedThreadFactory(){
        // Kind 3 has no case of its own, so it falls to the WorkerThread default.
        this(3);
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        switch (kind){
            case 0:
                Thread thread = new PriorityThread(runnable);
                thread.setName("csj_video_preload_" + thread.getId());
                thread.setDaemon(true);
                if (ReaderViewModel.debug) thread.getName();
                return thread;
            case 1:
                Thread t1 = new Thread(runnable, "systemHttp Dispatcher");
                t1.setDaemon(false);
                t1.setPriority(10);
                return t1;
            case 2:
                return new Thread(new ResourceRunnable( this, 3, runnable), "glide-active-resources");
            default:
                return new WorkerThread(this, runnable);
        }

    }
}
