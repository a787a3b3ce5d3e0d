package dimen

import app.billing.ToastUtils

/** Density conversions for the Java screens; hands on to ToastUtils. */
object DimenUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float = ToastUtils.dpToPx(dp)
}
