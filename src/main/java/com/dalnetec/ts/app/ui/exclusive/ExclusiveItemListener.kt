/*
 * Forwards item visibility events from a view to the fragment's exposure tracking, tagging each
 * with the fragment's page name. An exposure goes to trackItemShow and a hide goes to
 * trackRecommendShow, and both branches of each type switch make the same call, so the type value
 * does not change the outcome.
 */
package com.dalnetec.ts.app.ui.exclusive

import android.view.View
import com.telrezo.app.analytics.ItemSensorData
import app.analytics.exposure.ExposureViewModel
import app.analytics.exposure.ViewEventListener

class ExclusiveItemListener(private val fragment: ExclusiveFragment, private val type: Int) :
    ViewEventListener {
    /**
     * Requires fragment.saViewModel to be an ExposureViewModel at call time; otherwise the cast
     * throws ClassCastException.
     */
    override fun onItemExposed(view: View, data: ItemSensorData) {
        when (type) {
            0 -> {
                (fragment.saViewModel as ExposureViewModel).trackItemShow(
                    view,
                    fragment.getPageName(),
                    data
                )
            }
            else -> {
                (fragment.saViewModel as ExposureViewModel).trackItemShow(
                    view,
                    fragment.getPageName(),
                    data
                )
            }
        }
    }

    /**
     * The page name is read from the fragment on each call, so it reflects the page at the moment
     * the view hides.
     */
    override fun onItemHidden(view: View, data: ItemSensorData) {
        when (type) {
            0 -> {
                (fragment.saViewModel as ExposureViewModel).trackRecommendShow(
                    view,
                    fragment.getPageName(),
                    data
                )
            }
            else -> {
                (fragment.saViewModel as ExposureViewModel).trackRecommendShow(
                    view,
                    fragment.getPageName(),
                    data
                )
            }
        }
    }
}
