/*
 * Records ad events into a shared event store and lets callers request a flush, with a
 * process-wide AdTracker holding the listener and caches. track stamps each event, lets the
 * event's sequence and a running count trigger a single report, and then saves the event;
 * flushQueue asks the store to flush. Both hand their work to the listener's executor when called
 * on the main thread and do it inline on any other thread.
 */
package app.tracking

import android.content.Context
import android.os.Looper

import androidx.core.view.b0_2

import app.config.TrackerConfig
import app.events.AdEvent
import app.monitor.EventBuffer
import app.monitor.EventMonitor
import app.monitor.FlushTask
import app.monitor.ReportTask
import app.threads.ThreadPool

import com.bytedance.sdk.openadsdk.d.p.k_2

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong

import kotlin.jvm.internal.n_2

import kotlinx.coroutines.c0_2

/**
 * Fields are volatile so a value written on one thread is seen by others without taking a lock.
 */
class AdTracker {
    @JvmField
    @Volatile
    var appContext: Context? = null
    @JvmField
    @Volatile
    var sessionCache: b0_2? = null
    @JvmField
    @Volatile
    var impressionCache: b0_2? = null
    @JvmField
    @Volatile
    var clickCache: b0_2? = null
    @JvmField
    @Volatile
    var conversionCache: b0_2? = null
    @JvmField
    @Volatile
    var config: TrackerConfig? = null
    @JvmField
    @Volatile
    var initialized = false
    @JvmField
    @Volatile
    var listener: k_2? = null
    @JvmField
    @Volatile
    var store: EventBuffer? = null

    companion object {

        /**
         * Not volatile; getInstance reads and writes it only while holding the class lock.
         */
        @JvmField
        var instance: AdTracker? = null

        /**
         * Volatile because getThreadPool reads it once without the lock before the locked recheck.
         */
        @JvmField
        @Volatile
        var sharedPool: ThreadPool? = null

        @JvmStatic
        fun track(event: AdEvent) {
            event.timestamp = System.currentTimeMillis()
            val logic = EventMonitor.instance
            logic.ensureStarted()
            val listener = getInstance().listener
            val storage = logic.eventStore
            // With no event store the event is dropped before the listener is consulted, so
            // nothing is counted or reported for it.
            if (storage == null) return

            if (listener != null) {
                try {
                    // Nothing on the listener side runs unless listener.e() is true, but the save
                    // below still happens either way.
                    if (listener.e()) {
                        val campaign = event.info
                        // A null info counts as sequence 0; only sequence 1 sets firstEventTime to
                        // the current time, whatever the count is.
                        val source: Long = if (campaign != null) campaign.sequence().toLong() else 0L
                        if (source == 1L) {
                            EventMonitor.firstEventTime = System.currentTimeMillis()
                        }
                        val counter: AtomicLong = EventMonitor.stats.trackedEvents
                        val count = counter.incrementAndGet()
                        // Only the 200th tracked event triggers the report.
                        if (count == 200L) {
                            // On the main thread the report goes to the listener's executor,
                            // trying a() first and b() if that is null, and is skipped when both
                            // are null; on any other thread it runs inline.
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                var executorService: Executor? = listener.a()
                                if (executorService == null) {
                                    executorService = listener.b()
                                }
                                if (executorService != null) {
                                    executorService.execute(ReportTask(logic, listener, source))
                                }
                            } else {
                                c0_2.c()
                                logic.report(listener, source)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Errors from the listener path are printed and swallowed so the event is
                    // still saved below.
                    exception.printStackTrace()
                }
            }
            // The flag is true only for type 4: type 4 gives save(event, true), and any other type
            // gives save(event, false).
            storage.save(event, event.type == 4)
        }

        @JvmStatic
        fun getInstance(): AdTracker {
            synchronized(AdTracker::class.java) {
                if (instance == null) {
                    instance = AdTracker()
                }
                return instance!!
            }
        }

        @JvmStatic
        fun getThreadPool(): ThreadPool? {
            if (sharedPool == null) {
                synchronized(AdTracker::class.java) {
                    if (sharedPool == null) {
                        // Built once with 20 and null; the second null check stops two threads
                        // that both passed the first from each creating a pool.
                        sharedPool = ThreadPool(20, null)
                    }
                }
            }
            return sharedPool
        }

        @JvmStatic
        fun flushQueue() {
            val logic = EventMonitor.instance
            logic.ensureStarted()
            n_2.b(EventMonitor.stats.flushRequests, 1)
            c0_2.l()
            val storage = logic.eventStore

            // Main-thread calls run FlushTask with the store, which may be null, on the listener's
            // executor, and with no listener c0_2.l() runs a second time. Other threads call
            // flush(2) directly, which is skipped when the store is null.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                val listener = getInstance().listener
                if (listener != null) {
                    var executorService: Executor? = listener.a()
                    if (executorService == null) {
                        executorService = listener.b()
                    }
                    if (executorService != null) {
                        executorService.execute(FlushTask(storage))
                    }
                } else {
                    c0_2.l()
                }
            } else {
                storage?.flush(2)
            }
        }
    }
}
