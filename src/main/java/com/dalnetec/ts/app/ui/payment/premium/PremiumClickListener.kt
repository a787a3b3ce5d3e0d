/*
 * Handles clicks on the premium list screen's controls: type 0 closes the hosting activity after
 * its transition, and any other type shows loading and reloads both the list and user info.
 */
package com.dalnetec.ts.app.ui.payment.premium

import android.view.View
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// Type 0 closes the screen; any other type retries loading.
class PremiumClickListener(val fragment: PremiumListFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            else -> {
                // The reset must come before requestUserInfo, because clearing the list requests
                // afterwards would cancel the page-0 request that requestUserInfo starts.
                fragment.mStateHelper.showLoading()
                fragment.viewModel.reset()
                fragment.viewModel.requestUserInfo()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
