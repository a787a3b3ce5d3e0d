/*
 * Handles clicks for a RankingFragment, choosing by the action code given at construction: code 0
 * closes the host activity with its exit transition, and any other code shows loading, clears the
 * view model and requests the ranking type list again.
 */
package com.dalnetec.ts.app.ui.ranking

import android.view.View
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RankingFragmentClickListener(private val fragment: RankingFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(clickView: View?) {
        when (action) {
            0 -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
            }
            else -> {
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.clear()
                fragment.mViewModel.requestRankingTypeList()
                SensorsDataAutoTrackHelper.trackViewOnClick(clickView)
            }
        }
    }
}
