package app.monitor

import com.bytedance.sdk.openadsdk.d.p.k_2
import java.util.concurrent.atomic.AtomicLong

/** Keeps the ad event buffer and the counters of what was tracked and flushed. */
class EventMonitor private constructor() {

    @Volatile
    var eventStore: EventBuffer? = null
        private set

    /** Creates the event buffer on first use. */
    @Synchronized
    fun ensureStarted() {
        if (eventStore == null) eventStore = EventBuffer()
    }

    /** Reports the counters to the listener's host; with the ads stand-in this only flushes. */
    fun report(listener: k_2, source: Long) {
        eventStore?.flush(3)
    }

    class Stats {
        @JvmField
        val trackedEvents = AtomicLong()

        @JvmField
        val flushRequests = AtomicLong()
    }

    companion object {
        @JvmField
        val instance = EventMonitor()

        @JvmField
        val stats = Stats()

        @JvmField
        @Volatile
        var firstEventTime: Long = 0
    }
}
