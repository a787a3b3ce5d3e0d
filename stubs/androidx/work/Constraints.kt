// Stand-in for androidx.work.Constraints (AndroidX work-runtime): what a request asks of the device before it runs; this stand-in records them and runs work at once.
package androidx.work

import android.net.Uri

/**
 * Two instances are equal here only if they are the same object, unlike the library's Constraints,
 * which compares their fields.
 */
class Constraints @JvmOverloads constructor(
    val requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
    val requiresCharging: Boolean = false,
    val requiresDeviceIdle: Boolean = false,
    val requiresBatteryNotLow: Boolean = false,
    val requiresStorageNotLow: Boolean = false,
    val contentTriggerUpdateDelayMillis: Long = -1,
    val contentTriggerMaxDelayMillis: Long = -1,
    val contentUriTriggers: Set<ContentUriTrigger> = emptySet(),
) {
    /** A content URI whose changes would start the work. */
    class ContentUriTrigger(val uri: Uri, val isTriggeredForDescendants: Boolean)

    class Builder {
        private var networkType = NetworkType.NOT_REQUIRED
        private var charging = false
        private var idle = false
        private var batteryNotLow = false
        private var storageNotLow = false

        fun setRequiredNetworkType(networkType: NetworkType): Builder = apply { this.networkType = networkType }

        fun setRequiresCharging(requiresCharging: Boolean): Builder = apply { charging = requiresCharging }

        fun setRequiresDeviceIdle(requiresDeviceIdle: Boolean): Builder = apply { idle = requiresDeviceIdle }

        fun setRequiresBatteryNotLow(requiresBatteryNotLow: Boolean): Builder = apply { batteryNotLow = requiresBatteryNotLow }

        fun setRequiresStorageNotLow(requiresStorageNotLow: Boolean): Builder = apply { storageNotLow = requiresStorageNotLow }

        fun build(): Constraints = Constraints(networkType, charging, idle, batteryNotLow, storageNotLow)
    }

    companion object {
        @JvmField
        val NONE = Constraints()
    }
}
