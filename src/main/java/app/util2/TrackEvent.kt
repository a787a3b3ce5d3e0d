package app.util2

import app.events.AdEvent

/** A tracked ad event: its id, whether it updates an earlier one, and what it reports (a URL or an action). */
class TrackEvent(type: Int, @JvmField val id: String, @JvmField val update: Boolean, @JvmField val payload: String?) :
    AdEvent(type)
