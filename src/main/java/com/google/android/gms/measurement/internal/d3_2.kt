package com.google.android.gms.measurement.internal

/**
 * The analytics service that uploads batches of events. Analytics are a stand-in here (nothing is
 * uploaded), so it only keeps the outcome of the last upload.
 */
open class d3_2 {
    @Volatile
    var lastStatus: Int = 0
        private set

    /** The outcome of an upload: whether it was sent, the status code, any error and the body. */
    fun x(sent: Boolean, status: Int, error: Throwable?, body: ByteArray?) {
        lastStatus = status
    }
}
