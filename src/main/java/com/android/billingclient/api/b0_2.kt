package com.android.billingclient.api

import java.util.Locale

/** Formats the counts shown beside books and topics (words, votes, reads). */
object b0_2 {
    /**
     * Counts under a thousand stay as they are; larger ones are shortened to thousands (K) or
     * millions (M) with one decimal, e.g. 1234 gives "1.2K" and 2000000 gives "2M".
     */
    @JvmStatic
    fun g(count: Int): String {
        val value = count.toLong()
        return when {
            value < 1_000 -> value.toString()
            value < 999_950 -> shorten(value / 1_000.0) + "K"
            else -> shorten(value / 1_000_000.0) + "M"
        }
    }

    private fun shorten(value: Double): String =
        String.format(Locale.US, "%.1f", value).removeSuffix(".0")
}
