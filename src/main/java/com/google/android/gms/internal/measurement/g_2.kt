package com.google.android.gms.internal.measurement

/** A number produced by an event rule; zze() gives its value. */
class g_2(private val value: Double) {
    fun zze(): Double = value
}
