/*
 * Wraps coupon popup details together with a numeric code, a description and a message.
 */
package app.model

data class CouponPopup(
    val code: Int,
    val desc: String,
    val message: String,
    val data: CouponPopupInfo
)
