/*
 * Holds a coupon popup's title, text, end time, button label and action.
 */
package app.model

data class CouponPopupInfo(
        val title: String,
        val desc: String,
        val endTime: Long,
        val buttonText: String,
        val action: String
)
