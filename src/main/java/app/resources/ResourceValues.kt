package app.resources

import android.util.TypedValue

/** One TypedValue per thread for resource lookups. */
object ResourceValues {
    @JvmField
    val threadLocalValue = ThreadLocal<TypedValue>()
}
