/*
 * Handles the retry click on the subscribe record screens. The type picks the fragment, which
 * shows its loading view and asks again for offset 0. The click is then reported to the Sensors
 * Data auto-track helper.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** Retry click handler shared by the subscribe record fragments; [type] selects the fragment. */
class FragmentClickListener(val fragment: Fragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                (fragment as ChapterSubscribeFragment).apply {
                    // If the bookId argument is missing, nothing reloads; a non-numeric value
                    // makes toInt throw.
                    arguments?.getString("bookId")?.toInt()?.let {
                        bookId = it
                        statusHelper.showLoading()
                        mViewModel.requestChapterSubscribeData(0, bookId)
                    }
                }
                // The click is tracked whether or not a bookId was found.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            else -> {
                (fragment as SubscribeRecordFragment).apply {
                    statusManager.showLoading()
                    viewModel.run {
                        // clear() runs before the offset-0 request.
                        clear()
                        requestCostBook(0)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
