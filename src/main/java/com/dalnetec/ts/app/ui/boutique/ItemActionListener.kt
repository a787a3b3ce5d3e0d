package com.dalnetec.ts.app.ui.boutique

import android.view.View
import androidx.fragment.app.Fragment
import com.dalnetec.ts.app.ui.search.SearchFragment
import com.dalnetec.ts.app.ui.search.SearchHintFragment
import com.evbetor.app.view.SignSuccessDialog
import com.telrezo.app.analytics.ItemSensorData
import app.analytics.exposure.ViewEventListener

/**
 * kind must match the fragment's class, or the cast fails. 0 means BoutiqueFragment ("boutique"),
 * 1 SearchFragment and 2 SearchHintFragment ("search_explore"), and any other value
 * SignSuccessDialog ("checkin_popup").
 */
class ItemActionListener(
    private val fragment: Fragment,
    private val kind: Int
) : ViewEventListener {

    override fun onItemClick(view: View, data: ItemSensorData) {
        when (kind) {
            0 -> {
                (fragment as BoutiqueFragment).viewModel.value.trackItemShow(
                    view,
                    "boutique",
                    data
                )
            }
            1 -> {
                (fragment as SearchFragment).saViewModel.value.trackItemShow(
                    view,
                    "search_explore",
                    data
                )
            }
            2 -> {
                (fragment as SearchHintFragment).viewModel.value.trackItemShow(
                    view,
                    "search_explore",
                    data
                )
            }
            else -> {
                (fragment as SignSuccessDialog).viewModel.value.trackItemShow(
                    view,
                    "checkin_popup",
                    data
                )
            }
        }
    }

    /**
     * Exposure events are ignored, so only onItemClick reports to the view models.
     */
    override fun onItemExposure(view: View, data: ItemSensorData) {
    }
}
