package com.google.android.gms.internal.measurement

/** Number conversions of the event rules. */
object l4_2 {
    /** value as a whole number: NaN is 0, fractions are cut off, the range is clamped to Int. */
    @JvmStatic
    fun A(value: Double): Int = if (value.isNaN()) 0 else value.toInt()
}
