/*
 * Handles taps in the account center, with action choosing the target: 0 opens the fragment's
 * quick action link, and any other value opens the operation the flipper currently shows and logs
 * a banner click. If DeepLinkRouter cannot open the link, the login screen starts instead. Every
 * tap is then reported to the Sensors auto-track helper, whichever branch ran.
 */
package com.dalnetec.ts.app.ui.accountcenter

import android.view.View
import androidx.core.os.bundleOf
import analytics.AnalyticsHolder
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.navigation.DeepLinkRouter

class AccountCenterClickListener(val fragment: AccountCenterFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // With a null quickAct the tap only reaches the tracking call at the end.
                fragment.quickAct?.let {
                    val deepLinkRouter = DeepLinkRouter()
                    val requireContext = fragment.requireContext()
                    if (!DeepLinkRouter.openUriWithSource(requireContext, it.action, "")) LoginActivity.start(fragment.context)
                }
            }
            else -> {
                val list = fragment.mActOperationList.list
                val switcher = fragment.actOperationFlipper
                // An empty list skips navigation entirely, which also avoids a modulo by zero
                // below.
                if (list.isNotEmpty()) {
                    // The modulo keeps the index in range, e.g. index 5 with 3 items picks item 2;
                    // with no flipper the first item is used.
                    val position = (switcher?.currentIndex ?: 0) % list.size
                    val operation = list[position]

                    val deepLinkRouter = DeepLinkRouter()
                    val requireContext = fragment.requireContext()
                    val openSucceed = DeepLinkRouter.openUriWithSource(requireContext, operation.url, "")
                    // Only links that opened are logged; a failed open goes to login without an
                    // event.
                    if (openSucceed) recodeEventBannerClickWithEventId(operation.id.toString())

                    if (!openSucceed) LoginActivity.start(fragment.requireContext())
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun recodeEventBannerClickWithEventId(eventId: String) {
        // The position value is a fixed string, and event_id is the operation id as text.
        val params = bundleOf(
                "position" to "24",
                "event_id" to eventId
        )
        AnalyticsHolder.mFbLogger.a(params, "event_banner_click")
    }
}
