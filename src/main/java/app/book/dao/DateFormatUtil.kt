package app.book.dao

import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formats epoch milliseconds for the record and message lists, and builds the request Uris and
 * parameter maps of the sign-in clients.
 */
object DateFormatUtil {

    /** Formats a time in milliseconds with the given pattern, in the device's time zone. */
    @JvmStatic
    fun format(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

    @JvmStatic
    fun formatDate(timeMillis: Long, pattern: String): String = format(timeMillis, pattern)

    @JvmStatic
    fun formatDatetime(timeMillis: Long, pattern: String): String = format(timeMillis, pattern)

    /** The first millisecond of the day that holds timeMillis. */
    @JvmStatic
    fun startTimeOf(timeMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** A stored time is valid once it was set and does not lie in the future. */
    @JvmStatic
    fun isValidTime(timeMillis: Long): Boolean = timeMillis > 0 && timeMillis <= System.currentTimeMillis()

    /** Appends the path segments to the base Uri. */
    @JvmStatic
    fun buildUri(baseUri: Uri, segments: Array<String>): Uri {
        val builder = baseUri.buildUpon()
        for (segment in segments) {
            builder.appendEncodedPath(segment)
        }
        return builder.build()
    }

    /** Pairs the arguments as key, value, key, value... into a map. */
    @JvmStatic
    fun buildParams(vararg keysAndValues: String): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        var i = 0
        while (i + 1 < keysAndValues.size) {
            params[keysAndValues[i]] = keysAndValues[i + 1]
            i += 2
        }
        return params
    }
}
