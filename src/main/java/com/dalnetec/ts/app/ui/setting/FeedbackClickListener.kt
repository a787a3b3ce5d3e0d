/*
 * Handles feedback-screen clicks by type: 0 opens UserFeedBackActivity and any other type opens
 * SubmitFeedBackActivity. Either screen opens only when AppStores.getCoreCount() is non-zero;
 * otherwise LoginActivity starts instead.
 */
package com.dalnetec.ts.app.ui.setting

import android.view.View
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.setting.feedback.submit.SubmitFeedBackActivity
import com.dalnetec.ts.app.ui.setting.feedback.user.UserFeedBackActivity
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FeedbackClickListener(private val activity: FeedbackActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // A count of exactly zero is the only case that sends the user to login.
                if (AppStores.getCoreCount() != 0) {
                    UserFeedBackActivity.open(activity)
                } else {
                    LoginActivity.start(activity)
                }
            }
            else -> {
                if (AppStores.getCoreCount() != 0) {
                    SubmitFeedBackActivity.open(activity)
                } else {
                    LoginActivity.start(activity)
                }
            }
        }
        // This runs after whichever branch was taken, so every click is tracked, including those
        // redirected to login.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
