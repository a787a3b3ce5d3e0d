package app.util2

import app.tracking.AdTracker

/** Logs one tracked event for a view, off the main thread. */
class TrackEventTask(private val holder: TaggedHolder, private val event: TrackEvent, private val view: String?) : Runnable {
    override fun run() {
        AdTracker.track(event)
    }
}
