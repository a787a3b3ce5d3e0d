package com.google.android.gms.measurement.internal

/** Told when an analytics upload finishes: the URL, the status code, any error, the body and the headers. */
interface h0_2 {
    fun c(view: String?, i: Int, z: Throwable?, objectid: ByteArray?, status: Map<*, *>?)
}
