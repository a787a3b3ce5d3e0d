package util

import app.billing.ToastUtils

/** dp to pixel conversions against the system display metrics, as the custom widgets call them. */
object DisplayUtil {
    /** Whole pixels for a dp value, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = ToastUtils.dpToPx(dp)

    /** Pixels for a dp value, not rounded. */
    @JvmStatic
    fun dp(dp: Float): Float = ToastUtils.dpToPx(dp)
}
