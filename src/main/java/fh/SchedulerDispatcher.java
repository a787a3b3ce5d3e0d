/*
 * Builds its own CoroutineScheduler from the pool sizes, keep-alive time and name, and hands every
 * runnable from r and t to it. r passes false and t passes true, and they also differ in the
 * trailing int argument.
 */
package fh;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.x0_2;

public abstract class SchedulerDispatcher extends x0_2 {
    public final CoroutineScheduler scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    @Override
    public final void r(CoroutineContext coroutineContext, Runnable runnable) {
        CoroutineScheduler.dispatchWithDefaults(this.scheduler, runnable, false, 6);
    }

    @Override
    public final void t(CoroutineContext coroutineContext, Runnable runnable) {
        CoroutineScheduler.dispatchWithDefaults(this.scheduler, runnable, true, 2);
    }
}
