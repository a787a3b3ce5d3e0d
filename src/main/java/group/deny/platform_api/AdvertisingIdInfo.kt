/*
 * Immutable value that pairs an advertising id with its limited-tracking flag.
 */
package group.deny.platform_api

data class AdvertisingIdInfo(
    val id: String,
    val limitedTracking: Boolean,
)
