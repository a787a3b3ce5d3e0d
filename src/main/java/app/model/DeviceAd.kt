package app.model

/**
 * The advertising id of the device and whether it is bound to the account.
 */
data class DeviceAd(
    val bound: Boolean = false,
    val adId: String = ""
)
