package com.facebook.appevents

/** The app events waiting to be sent for one token and app id (c), with the ids they are sent with. */
class r_2(@JvmField val identifiers: Any, @JvmField val anonymousAppDeviceGUID: String) {
    @JvmField
    val c = ArrayList<Any?>()

    @Synchronized
    fun a(event: Any?) {
        c.add(event)
    }
}
