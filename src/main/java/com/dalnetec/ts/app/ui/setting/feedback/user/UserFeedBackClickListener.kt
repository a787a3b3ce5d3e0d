/*
 * Handles clicks on the user feedback screen, choosing what to do from the action code the
 * fragment passed in.
 */
package com.dalnetec.ts.app.ui.setting.feedback.user

import android.view.View
import androidx.core.app.ActivityCompat
import com.dalnetec.ts.app.ui.setting.feedback.submit.SubmitFeedBackActivity

class UserFeedBackClickListener(
    val fragment: UserFeedBackFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> ActivityCompat.finishAfterTransition(fragment.requireActivity())
            1 -> {
                fragment.stateHelper.showLoading()
                fragment.viewModel.requestFeedListList(0)
            }
            else -> {
                // Set before leaving so that the fragment's onResume reloads the list from offset
                // 0 once the user returns from submitting.
                fragment.needsRefresh = true
                SubmitFeedBackActivity.start(fragment.requireContext())
            }
        }
    }
}
