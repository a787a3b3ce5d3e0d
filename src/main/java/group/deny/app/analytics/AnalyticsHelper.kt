package group.deny.app.analytics

import analytics.AnalyticsHolder
import androidx.core.os.bundleOf

/**
 * Sign-in and ad reports, handed to the app's analytics log ([AnalyticsHolder]).
 */
object AnalyticsHelper {
    @JvmStatic
    fun trackLoginSuccess() = AnalyticsHolder.onLoginSuccess()

    @JvmStatic
    fun trackAdImpression(pageId: String) =
        AnalyticsHolder.mAnalytics.tracker.logEvent("ad_impression", bundleOf("page" to pageId))

    @JvmStatic
    fun trackPageShow(pageId: String) =
        AnalyticsHolder.mAnalytics.tracker.logEvent("ad_show", bundleOf("page" to pageId))
}
