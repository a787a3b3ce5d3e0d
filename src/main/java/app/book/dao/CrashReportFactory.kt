/*
 * Builds InstrumentReport objects, either fresh from an ANR or a throwable, or read back from a
 * saved log file, and holds a flag used when suppressing layout on a ViewGroup. The two create
 * methods fill the same fields: app version from the package manager, reason, callstack, a
 * timestamp in seconds, and a filename made of a prefix, that timestamp and ".json". fromLogFile
 * works the other way, choosing the type from the filename and taking the other fields from the
 * JSON stored under that name.
 */
package app.book.dao

import android.content.pm.PackageManager
import android.os.Build
import android.view.ViewGroup

import com.facebook.internal.instrument.`InstrumentData$Type`

import events.ChannelItem
import instrument.InstrumentReport
import transition.LayoutSuppressor

import java.io.File

import org.json.JSONArray

object CrashReportFactory {
    /**
     * Starts true and becomes false for good the first time suppressLayout throws
     * NoSuchMethodError below API 29. After that, setLayoutSuppressed does nothing on those
     * devices.
     */
    @JvmField
    var layoutSuppressionAvailable: Boolean = true

    @JvmStatic
    fun createAnrReport(reason: String?, callstack: String?): InstrumentReport {
        val report = InstrumentReport()
        report.type = `InstrumentData$Type`.AnrReport

        val applicationContext = com.facebook.t_2.a()
        val applicationId = applicationContext.packageName

        // A missing package leaves appVersion null instead of failing the report.
        report.appVersion = try {
            applicationContext.packageManager.getPackageInfo(applicationId, 0)?.versionName
        } catch (unused: PackageManager.NameNotFoundException) {
            null
        }
        report.reason = reason
        report.callstack = callstack
        // Milliseconds are cut to whole seconds, and the same value feeds both timestamp and
        // filename. So 1700000123456 ms gives timestamp 1700000123 and the file
        // "anr_log_1700000123.json".
        val currentTimeMillis = System.currentTimeMillis() / 1000
        report.timestamp = currentTimeMillis
        report.filename = StringBuffer().append("anr_log_").append(currentTimeMillis.toString()).append(".json").toString()
        return report
    }

    @JvmStatic
    fun createCrashReport(throwable: Throwable?, type: `InstrumentData$Type`): InstrumentReport {
        val report = InstrumentReport()
        report.type = type

        val applicationContext = com.facebook.t_2.a()
        val applicationId = applicationContext.packageName

        report.appVersion = try {
            applicationContext.packageManager.getPackageInfo(applicationId, 0)?.versionName
        } catch (unused: PackageManager.NameNotFoundException) {
            null
        }
        // Only the direct cause is consulted. A RuntimeException wrapping IOException("disk")
        // gives "java.io.IOException: disk", and a throwable without a cause gives its own
        // toString.
        report.reason = if (throwable == null) null else if (throwable.cause == null) throwable.toString() else throwable.cause.toString()
        var callstack: String? = null
        if (throwable != null) {
            val jsonArray = JSONArray()
            // Walks the cause chain, stopping at a cause that refers back to itself.
            var previous: Throwable? = null
            var current: Throwable? = throwable
            // Frames of the outermost throwable come first, followed by each cause's frames, all
            // in one flat JSON array of strings.
            while (current != null && current !== previous) {
                for (stackTraceElement in current.stackTrace) {
                    jsonArray.put(stackTraceElement.toString())
                }
                previous = current
                current = current.cause
            }
            // A null throwable leaves callstack null, and a throwable with no frames gives "[]".
            callstack = jsonArray.toString()
        }
        report.callstack = callstack
        val currentTimeMillis = System.currentTimeMillis() / 1000
        report.timestamp = currentTimeMillis
        report.filename = StringBuffer().append(type.logPrefix).append(currentTimeMillis.toString()).append(".json").toString()
        return report
    }

    @JvmStatic
    fun fromLogFile(file: File): InstrumentReport {
        val type: `InstrumentData$Type`
        val report = InstrumentReport()
        val name = file.name
        report.filename = name

        // The name is tested against each pattern in this order, and the first test that passes
        // decides the type; a name passing none gives Unknown.
        type = if (kotlin.text.q_2.o(name, "crash_log_", false)) `InstrumentData$Type`.CrashReport
        else if (kotlin.text.q_2.o(name, "shield_log_", false)) `InstrumentData$Type`.CrashShield
        else if (kotlin.text.q_2.o(name, "thread_check_log_", false)) `InstrumentData$Type`.ThreadCheck
        else if (kotlin.text.q_2.o(name, "analysis_log_", false)) `InstrumentData$Type`.Analysis
        else if (kotlin.text.q_2.o(name, "anr_log_", false)) `InstrumentData$Type`.AnrReport
        else `InstrumentData$Type`.Unknown
        report.type = type

        // When no JSON is read, only filename and type are set. Otherwise a missing timestamp
        // becomes 0 and missing strings stay null through the null fallbacks.
        val json = InstrumentLogFiles.readJson(name)
        if (json != null) {
            report.timestamp = json.optLong("timestamp", 0L)
            report.appVersion = json.optString("app_version", null)
            report.reason = json.optString("reason", null)
            report.callstack = json.optString("callstack", null)
            report.featureNames = json.optJSONArray("feature_names")
        }
        return report
    }

    @JvmStatic
    fun setLayoutSuppressed(viewGroup: ViewGroup, suppress: Boolean) {
        // API 29 and above call suppressLayout directly. Older devices keep trying only until it
        // has once thrown NoSuchMethodError.
        if (Build.VERSION.SDK_INT >= 29) {
            LayoutSuppressor.suppressLayout(viewGroup, suppress)
        } else if (layoutSuppressionAvailable) {
            try {
                LayoutSuppressor.suppressLayout(viewGroup, suppress)
            } catch (unused: NoSuchMethodError) {
                layoutSuppressionAvailable = false
            }
        }
    }

    @JvmStatic
    fun trySendItem(channel: kotlinx.coroutines.channels.p_2, element: ChannelItem?) {
        val sent = (channel as kotlinx.coroutines.channels.g_2).d.u(element) is kotlinx.coroutines.channels.i_2
    }
}
