package group.deny.app.analytics

import analytics.AnalyticsHolder
import androidx.core.os.bundleOf

/**
 * The screens' event reports, handed to the app's analytics log ([AnalyticsHolder]).
 */
object Analytics {
    /** An event at a position of the bookstore, such as an activity banner followed. */
    @JvmStatic
    fun reportEvent(position: String?, eventId: String) = AnalyticsHolder.logEvent(position, eventId)

    @JvmStatic
    fun reportWelfareShow(welfareId: String) =
        AnalyticsHolder.mAnalytics.eventLogger.logEvent("welfare_show", bundleOf("welfare_id" to welfareId))

    /** A consumed purchase of this product. */
    @JvmStatic
    fun logPurchase(type: Any?, productId: String?) =
        AnalyticsHolder.mAnalytics.eventLogger.logEvent(
            "purchase_consumed",
            bundleOf("type" to type?.toString(), "product_id" to productId)
        )
}
