/*
 * Forwards exposure events for the home page to the fragment's saViewModel, cast to
 * ExposureViewModel, always with the page name "home". A shown item goes to trackItemShow.
 */
package com.dalnetec.ts.app.ui.bookstore

import android.view.View
import com.telrezo.app.analytics.ItemSensorData
import app.analytics.exposure.ExposureViewModel
import app.analytics.exposure.ViewEventListener

class HomeExposureListener(
    private val fragment: HomeFragment,
    private val type: Int,
) : ViewEventListener {

    /**
     * Both branches make the same call, so type has no effect; the cast throws ClassCastException
     * if saViewModel is not an ExposureViewModel.
     */
    override fun onItemExposed(view: View, item: ItemSensorData) {
        when (type) {
            0 -> {
                (fragment.saViewModel as ExposureViewModel).trackItemShow(view, "home", item)
            }
            else -> {
                (fragment.saViewModel as ExposureViewModel).trackItemShow(view, "home", item)
            }
        }
    }

    /**
     * For any type, the end of a showing is recorded through trackRecommendShow.
     */
    override fun onItemHidden(view: View, item: ItemSensorData) {
        when (type) {
            0 -> {
                (fragment.saViewModel as ExposureViewModel).trackRecommendShow(view, "home", item)
            }
            else -> {
                (fragment.saViewModel as ExposureViewModel).trackRecommendShow(view, "home", item)
            }
        }
    }
}
