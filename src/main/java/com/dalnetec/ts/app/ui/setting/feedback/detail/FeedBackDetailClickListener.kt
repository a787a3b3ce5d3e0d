/*
 * Handles the three clicks on the feedback detail screen, chosen by the type given at
 * construction: back, open the reply form, or reload. It reads and sets the fragment's public
 * state (adapter, feedId, reloadOnResume, stateHelper, viewModel). Every click is sent to
 * analytics after its branch runs.
 */
package com.dalnetec.ts.app.ui.setting.feedback.detail

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import app.model.FeedDetail
import com.dalnetec.ts.app.ui.setting.feedback.submit.SubmitFeedBackActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal const val TYPE_BACK: Int = 0
internal const val TYPE_SUBMIT: Int = 1
internal const val TYPE_RELOAD: Int = 2

class FeedBackDetailClickListener(private val fragment: FeedBackDetailFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            TYPE_BACK -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
            }

            // Runs only when the first row is loaded and has a feed; otherwise the tap does
            // nothing. Setting reloadOnResume makes the fragment fetch again when the form closes.
            TYPE_SUBMIT -> {
                if (fragment.adapter.data.isNotEmpty()) {
                    val feed = (fragment.adapter.data[0] as FeedDetail).feed
                    if (feed != null) {
                        fragment.reloadOnResume = true
                        val context = fragment.requireContext()
                        val intent = Intent(context, SubmitFeedBackActivity::class.java)
                        intent.putExtra("reply", true)
                        intent.putExtra("feed_id", fragment.feedId)
                        intent.putExtra("feed_type", feed.feedType)
                        context.startActivity(intent)
                    }
                }
            }

            else -> {
                // Any type other than 0 or 1 reloads, so TYPE_RELOAD ends up here.
                fragment.stateHelper.showLoading()
                fragment.viewModel.requestFeedListList()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
