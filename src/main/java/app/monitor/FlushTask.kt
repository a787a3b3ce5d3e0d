package app.monitor

/** Flushes the event buffer off the main thread; nothing happens without a buffer. */
class FlushTask(private val storage: EventBuffer?) : Runnable {
    override fun run() {
        storage?.flush(2)
    }
}
