package app.events

/** An ad event to be logged: its type, the campaign it belongs to (if any) and when it happened. */
open class AdEvent(@JvmField val type: Int, @JvmField val info: Info? = null) {

    @JvmField
    var timestamp: Long = 0

    /** The campaign an event belongs to; sequence() counts its events from 1. */
    interface Info {
        fun sequence(): Int
    }
}
