/*
 * Routes values from the about screen's RxJava streams to an action picked by the type given at
 * construction. Types 0 and 1 expect an Int, while 2 and any other type expect Unit and open a URL
 * in AppConstants.
 */
package com.dalnetec.ts.app.ui.setting

import android.content.Intent
import com.dalnetec.ts.app.ui.FeedBackCompanion
import config.AppConstants
import io.reactivex.functions.Consumer

class AboutActionConsumer(private val activity: AboutActivity, private val type: Int) : Consumer<Any?> {
    override fun accept(it: Any?) {
        when (type) {
            0 -> {
                // Opens the network tester once the tap count reaches 8.
                val count = it as Int
                if (count >= 8) {
                    activity.startActivity(Intent(activity, NetworkTesterActivity::class.java))
                }
            }
            1 -> {
                // This cast only checks the value, and a non-Int throws ClassCastException before
                // retryPending is set.
                it as Int
                activity.retryPending = true
            }
            2 -> {
                it as Unit
                FeedBackCompanion.openUrl(activity, AppConstants.USER_AGREEMENT_URL)
            }
            else -> {
                it as Unit
                FeedBackCompanion.openUrl(activity, AppConstants.PRIVACY_POLICY_URL)
            }
        }
    }
}
