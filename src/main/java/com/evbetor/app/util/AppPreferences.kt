package com.evbetor.app.util

import android.app.AppGlobals
import android.content.Context
import android.content.SharedPreferences
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The app's settings stores and the formatting helpers that go with them. Subclasses are plain
 * value holders (the sign-in results), which take nothing from here.
 */
open class AppPreferences {

    companion object {
        private val context: Context
            get() = AppGlobals.getInitialApplication()

        /** App settings: push tokens, fonts, page flags, the user id. */
        @JvmStatic
        val mPreferences: SharedPreferences
            get() = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

        /** Settings of the version check. */
        @JvmStatic
        val mPreferences2: SharedPreferences
            get() = context.getSharedPreferences("app_preferences_version", Context.MODE_PRIVATE)

        @JvmStatic
        fun setUserId(userId: Int) {
            mPreferences.edit().putInt("user_id", userId).apply()
        }

        /** The same stored user id as [setUserId]. */
        @JvmStatic
        fun setCoreCount(userId: Int) = setUserId(userId)

        /** A byte count for display, such as "0B", "512B", "1.50KB", "12.00MB". */
        @JvmStatic
        fun formatSize(size: Long): String {
            if (size < 1024) return "${size}B"
            val units = arrayOf("KB", "MB", "GB", "TB")
            var value = size / 1024.0
            var unit = 0
            while (value >= 1024 && unit < units.size - 1) {
                value /= 1024
                unit++
            }
            return String.format(Locale.US, "%.2f%s", value, units[unit])
        }

        /** price in the currency with the given code, as the user's locale writes it. */
        @JvmStatic
        fun formatPrice(price: Float, currency: String): String {
            val format = NumberFormat.getCurrencyInstance()
            format.currency = Currency.getInstance(currency)
            return format.format(price.toDouble())
        }

        /** map as a MutableMap (a checked cast). */
        @JvmStatic
        fun <K, V> asMutableMap(map: Map<K, V>): MutableMap<K, V> {
            @Suppress("UNCHECKED_CAST")
            return kotlin.jvm.internal.TypeIntrinsics.asMutableMap(map) as MutableMap<K, V>
        }
    }
}
