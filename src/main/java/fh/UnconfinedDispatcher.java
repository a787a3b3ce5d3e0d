/*
 * Singleton that forwards each runnable to the scheduler held by DispatcherHub's shared
 * dispatcher, with TaskContextHolder's shared context; r dispatches with false and t with true,
 * the same flags SchedulerDispatcher uses.
 */
package fh;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.v_2;

public final class UnconfinedDispatcher extends v_2 {

    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    @Override
    public final void r(CoroutineContext coroutineContext, Runnable runnable) {
        DispatcherHub.schedulerDispatcher.scheduler.dispatch(runnable, TaskContextHolder.context, false);
    }

    @Override
    public final void t(CoroutineContext coroutineContext, Runnable runnable) {
        DispatcherHub.schedulerDispatcher.scheduler.dispatch(runnable, TaskContextHolder.context, true);
    }
}
