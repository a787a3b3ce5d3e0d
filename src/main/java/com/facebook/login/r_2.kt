package com.facebook.login

import android.os.Bundle

/**
 * The Facebook SDK's login logger holder under its internal name: the logger of a login screen's
 * context. No Facebook analytics runs here, so the logger knows no Facebook app version (c) and its
 * event logger (b) sends nothing.
 */
class r_2 private constructor() {

    /** Logs a login's events. */
    class LoginLogger(@JvmField val context: Any?) {
        @JvmField
        val c: String? = null

        @JvmField
        val b = EventLogger()
    }

    /** Takes named login events; nothing is sent from here. */
    class EventLogger {
        fun a(bundle: Bundle, eventName: String) {
        }
    }

    /** Makes the logger of a context. */
    class Provider {
        fun a(context: Any?): LoginLogger = LoginLogger(context)
    }

    companion object {
        @JvmField
        val a = Provider()
    }
}
