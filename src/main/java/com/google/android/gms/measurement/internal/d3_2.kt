package com.google.android.gms.measurement.internal

import android.os.Bundle
import android.util.Log

/**
 * The analytics service that keeps per-app settings and uploads batches of events. Analytics are a
 * stand-in here: nothing is collected or uploaded, so it holds no consent settings, no stored
 * values and no app instance id, and only keeps the outcome of the last upload.
 */
open class d3_2 {
    @Volatile
    var lastStatus: Int = 0
        private set

    /** The service's local store of per-app values. */
    @JvmField
    val c = Store()

    private val logger = Logger()

    /** The outcome of an upload: whether it was sent, the status code, any error and the body. */
    fun x(sent: Boolean, status: Int, error: Throwable?, body: ByteArray?) {
        lastStatus = status
    }

    /** Checks the service is set up before it is used; the stand-in is always ready. */
    fun Z() {
    }

    /** The consent settings stored for the app, or null when none are stored. */
    fun b(appId: String?): Bundle? = null

    /** The consent stored for the app; with none stored every storage type counts as granted. */
    fun E(appId: String?): h1_2 = h1_2.c(100, null)

    fun X(): Logger = logger

    /** The app's session, which knows its app instance id. */
    fun e(request: zzn): Session = Session(request.a)

    class Store {
        private val values = HashMap<String?, Any?>()

        /** The value stored for the app, or null. */
        @Synchronized
        fun v0(appId: String?): Any? = values[appId]
    }

    class Logger {
        /** Warnings. */
        @JvmField
        val n = Level("Measurement")
    }

    class Level(private val tag: String) {
        fun c(message: String?) {
            Log.w(tag, message ?: "")
        }
    }

    class Session(val appId: String?) {
        /** The app instance id; none is made without analytics. */
        fun g(): String? = null
    }

    companion object {
        /** Checks that a part of the service exists. */
        @JvmStatic
        fun p(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}
