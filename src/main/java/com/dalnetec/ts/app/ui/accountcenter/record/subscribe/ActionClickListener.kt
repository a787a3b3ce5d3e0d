/*
 * Handles clicks on the batch subscription log screen: ACTION_RETRY shows the loading state and
 * asks again for the first page, any other action goes back, and every click is reported to
 * Sensors Data.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ActionClickListener(private val action: Int, private val fragment: BatchSubscribeLogFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            BatchSubscribeLogFragment.ACTION_RETRY -> {
                fragment.stateHelper.showLoading()

                fragment.viewModel.loadMoreSubject.onNext(BatchSubscribeLogFragment.DEFAULT_FLAG)

                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                // Every action other than ACTION_RETRY ends up here, including ACTION_BACK.
                fragment.activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
