package app.monitor

import app.events.AdEvent

/**
 * Where logged ad events wait to be sent. Ads are a stand-in here, so a flush only empties the
 * buffer; nothing leaves the device.
 */
class EventBuffer {
    private val events = ArrayList<AdEvent>()

    @Synchronized
    fun save(event: AdEvent, immediate: Boolean) {
        events.add(event)
        if (immediate) flush(1)
    }

    @Synchronized
    fun flush(reason: Int) {
        events.clear()
    }

    @Synchronized
    fun size(): Int = events.size
}
