package app.util2

import app.tracking.AdTracker
import java.util.UUID

/** Logs an action event (type 1), off the main thread; priority orders it among queued tasks. */
class TrackTask(private val holder: TaggedHolder, private val action: String?) : Runnable {
    @JvmField
    var priority = 0

    override fun run() {
        val id = UUID.randomUUID().toString() + "_" + System.currentTimeMillis()
        AdTracker.track(TrackEvent(1, id, false, action))
    }
}
