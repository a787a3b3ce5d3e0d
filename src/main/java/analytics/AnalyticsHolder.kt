package analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics entry: the named events that the screens report, handed to Firebase
 * Analytics. Facebook's app-events SDK is not in the build, so its logger hands on to the same log.
 */
object AnalyticsHolder {

    /** The application context; set by [init] when the app starts. */
    lateinit var mContext: Context
        private set

    @JvmField
    val mAnalytics = Analytics()

    @JvmField
    val mFbLogger = EventLogger()

    @JvmStatic
    fun init(context: Context) {
        mContext = context.applicationContext
    }

    /** Hands one named event with its parameters to the analytics log; nothing before [init]. */
    class EventLogger {
        fun logEvent(name: String, params: Bundle?) {
            if (::mContext.isInitialized) {
                FirebaseAnalytics.getInstance(mContext).logEvent(name, params)
            }
        }

        fun logEvent(params: Bundle?, name: String) = logEvent(name, params)

        fun a(params: Bundle?, name: String) = logEvent(name, params)

        fun c(name: String, params: Bundle?) = logEvent(name, params)
    }

    /** The loggers by role. */
    class Analytics {
        @JvmField
        val firebaseAnalytics = EventLogger()

        @JvmField
        val eventLogger = EventLogger()

        @JvmField
        val tracker = EventLogger()
    }

    @JvmStatic
    fun logEvent(page: String?, eventId: String) =
        mFbLogger.a(bundleOf("position" to page, "event_id" to eventId), "event_dialog_click")

    @JvmStatic
    fun trackActionClick(page: String?, eventId: String) =
        mFbLogger.a(bundleOf("position" to page, "event_id" to eventId), "event_dialog_click")

    @JvmStatic
    fun logPurchase(amount: Float, currency: String, source: String?) =
        mAnalytics.eventLogger.logEvent(
            "purchase",
            bundleOf("value" to amount.toDouble(), "currency" to currency, "source" to source)
        )

    @JvmStatic
    fun trackPurchase(price: Float, currency: String, source: String) =
        logPurchase(price, currency, source)

    @JvmStatic
    fun onFinishPurchase(price: Float, currency: String, source: String?) =
        logPurchase(price, currency, source)

    @JvmStatic
    fun logAddToWishlist(bookId: String) =
        mFbLogger.logEvent("fb_mobile_add_to_wishlist", bundleOf("fb_content_id" to bookId))

    /** The trackers, for the reports that screens build themselves (banner taps). */
    @JvmStatic
    fun track() = mAnalytics

    /** Reports a bookmark added in the reader for this book. */
    @JvmStatic
    fun track(bookId: String) = mAnalytics.tracker.logEvent("add_bookmark", bundleOf("book_id" to bookId))

    @JvmStatic
    fun trackValuedClick(actName: String) = mAnalytics.tracker.logEvent("act_click", bundleOf("act_name" to actName))

    @JvmStatic
    fun onLoginSuccess() = mAnalytics.eventLogger.logEvent("login", null)

    @JvmStatic
    fun onSearch() = mAnalytics.eventLogger.logEvent("search", null)

    @JvmStatic
    fun onFilterChanged() = mAnalytics.eventLogger.logEvent("genre_filter", null)

    @JvmStatic
    fun onReceiveClick() = mAnalytics.eventLogger.logEvent("benefit_receive", null)

    @JvmStatic
    fun trackBenefitReceive() = mAnalytics.eventLogger.logEvent("benefit_receive", null)

    @JvmStatic
    fun trackShare() = mAnalytics.eventLogger.logEvent("share", null)

    /** Reports that the share dialog is about to open. */
    @JvmStatic
    fun prepare() = mAnalytics.eventLogger.logEvent("share_open", null)
}
