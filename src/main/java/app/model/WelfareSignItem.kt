/*
 * Describes one sign-in day with premium values and status; the two ad fields default to false and
 * zero.
 */
package app.model

data class WelfareSignItem(
    val signedDay: Int,
    val premium: Int,
    val finalPremium: Int,
    val status: String,
    val iconUrl: String,
    val inActivity: Boolean,
    val date: String,
    val watchedCheckInAd: Boolean = false,
    val watchedCheckInAdVouchers: Int = 0
)
