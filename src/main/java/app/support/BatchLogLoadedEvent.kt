package app.support

/** The clock the event transport stamps its events with. */
interface BatchLogLoadedEvent {
    fun getTime(): Long
}
