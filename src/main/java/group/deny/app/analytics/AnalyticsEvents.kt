package group.deny.app.analytics

import analytics.AnalyticsHolder

/**
 * The sign-in report of the hint dialog, handed to the app's analytics log ([AnalyticsHolder]).
 */
object AnalyticsEvents {
    @JvmStatic
    fun trackLogin() = AnalyticsHolder.onLoginSuccess()
}
