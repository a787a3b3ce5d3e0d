/*
 * Builds the payment helpers and the analytics wrapper from platform name strings. createPayments
 * turns a list of platform names into an ordered map of payment helpers that all share one
 * listener, and createHelpers only forwards to it.
 */
package app.platform

import android.content.Context
import app.payment.PaymentHelper
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_google.FirebaseAnalyticsWrapper
import group.deny.platform_google.payment.GooglePlayPayment
import group.deny.platform_huawei.HwAnalytics
import group.deny.platform_huawei.payment.HuaweiPayment

object PaymentPlatforms {

    fun createAnalytics(context: Context): FirebaseAnalyticsWrapper {
        // Fixed to "google", so the when always returns a FirebaseAnalyticsWrapper.
        val market = "google"
        return when (market) {
            "google" -> FirebaseAnalyticsWrapper(context)
            else -> HwAnalytics(context) as FirebaseAnalyticsWrapper
        }
    }

    fun createHelpers(
        context: Context,
        paymentListener: PaymentListener,
        platforms: List<String>
    ): LinkedHashMap<String, PaymentHelper> = createPayments(context, paymentListener, platforms)

    fun createPayments(
        context: Context,
        paymentListener: PaymentListener,
        platforms: List<String>
    ): LinkedHashMap<String, PaymentHelper> {
        // Keeps the order of platforms. A repeated name replaces the earlier helper but keeps its
        // first position. Unknown names add nothing, so an empty or unmatched list gives an empty
        // map.
        val result = LinkedHashMap<String, PaymentHelper>()
        platforms.forEach {
            when (it) {
                "googleplay" -> {
                    val payment = GooglePlayPayment(context)
                    payment.setPaymentListener(paymentListener)
                    result[it] = payment
                }

                "huawei", "google_huawei" -> {
                    // "huawei" and "google_huawei" each get their own HuaweiPayment instance under
                    // their own key.
                    val payment = HuaweiPayment(context)
                    payment.setPaymentListener(paymentListener)
                    result[it] = payment
                }
            }
        }

        return result
    }
}
