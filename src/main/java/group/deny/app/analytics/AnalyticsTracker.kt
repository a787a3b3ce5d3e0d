package group.deny.app.analytics

import analytics.AnalyticsHolder

/**
 * Click reports of dialogs, handed to the app's analytics log ([AnalyticsHolder]).
 */
object AnalyticsTracker {
    @JvmStatic
    fun trackClick(page: String?, eventId: String) = AnalyticsHolder.trackActionClick(page, eventId)
}
