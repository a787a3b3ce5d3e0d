package com.dalnetec.ts.app.ui.accountcenter

import analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import com.elritix.domain.model.ActOperation

/** What a tapped operation banner reports: the slot it sits in (pos), the operation and where it leads. */
class BannerAnalytics(val id: Int, val eventId: String, val url: String) {

    var pos: String = ""

    /** Reports the tap to the Facebook event log, as the banner's show events are. */
    fun trackFbClick(logger: AnalyticsHolder.EventLogger) =
        logger.a(bundleOf("position" to pos, "event_id" to id.toString()), "event_banner_click")
}

fun ActOperation.toAnalyticsHelper() = BannerAnalytics(id, eventId, url)

/** Reports a banner tap to the analytics tracker. */
fun AnalyticsHolder.Analytics.bannerClick(banner: BannerAnalytics) =
    tracker.logEvent("banner_click", bundleOf("position" to banner.pos, "event_id" to banner.eventId, "url" to banner.url))
