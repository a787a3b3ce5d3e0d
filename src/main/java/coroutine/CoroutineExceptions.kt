package coroutine

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine failure that no handler in its context took: it goes to the current thread's
 * uncaught-exception handler, as an uncaught exception of that thread would.
 */
fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
}
