/*
 * Sends item exposure events to the analytics view model of whichever screen hosts the list,
 * choosing the screen by an integer kind given at construction.
 */
package com.dalnetec.ts.app.ui.boutique

import android.view.View
import androidx.fragment.app.Fragment
import com.dalnetec.ts.app.ui.search.SearchFragment
import com.dalnetec.ts.app.ui.search.SearchHintFragment
import com.evbetor.app.view.SignSuccessDialog
import com.telrezo.app.analytics.ItemSensorData
import app.analytics.exposure.ViewEventListener

class ItemActionListener(
    private val fragment: Fragment,
    private val kind: Int
) : ViewEventListener {

    override fun onItemExposed(view: View, data: ItemSensorData) {
        // kind picks both the cast and the page name: 0 is the boutique, 1 and 2 are search
        // screens that both report search_explore, and any other value is the check-in popup. The
        // fragment must match its kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                (fragment as BoutiqueFragment)._saViewModel.trackItemShow(
                    view,
                    "boutique",
                    data
                )
            }
            1 -> {
                (fragment as SearchFragment).saViewModel.trackItemShow(
                    view,
                    "search_explore",
                    data
                )
            }
            2 -> {
                (fragment as SearchHintFragment)._saViewModel.trackItemShow(
                    view,
                    "search_explore",
                    data
                )
            }
            else -> {
                (fragment as SignSuccessDialog).saViewModel.trackItemShow(
                    view,
                    "checkin_popup",
                    data
                )
            }
        }
    }

    /**
     * The end of a showing is ignored, so only onItemExposed reports to the view models.
     */
    override fun onItemHidden(view: View, data: ItemSensorData) {
    }
}
