package app.ui

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * The app's main (UI) thread: a handler that posts to it, a check for it, and an Rx scheduler that
 * runs work on it.
 */
object MainThread {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    private val scheduler: Scheduler = Schedulers.from(Executor { handler.post(it) })

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun scheduler(): Scheduler = scheduler
}
