/*
 * Handles taps on the splash screen's two clickable views. Type 0 goes home right away. Any other
 * type reads the ActOperation tagged on the view, stops the countdown, and opens MainActivity with
 * the operation's URL when it has one. Every tap is then reported to the analytics tracker.
 */
package com.dalnetec.ts.app.ui.splash

import android.content.Intent
import android.view.View
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.MainActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.domain.model.ActOperation

class SplashClickListener(private val activity: SplashActivity, private val type: Int):View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                activity.navigateToHome()
            }
            else -> {
                if (view.getTag(R.id.splash_subject_image) != null &&
                    view.getTag(R.id.splash_subject_image) is ActOperation
                ) {
                    val operation = view.getTag(R.id.splash_subject_image) as ActOperation
                    // Clearing the activity's disposables stops the countdown before the new
                    // screen opens.
                    activity.disposables?.clear()
                    if (operation.url.isNotEmpty()) {
                        val intent = Intent(activity, MainActivity::class.java)
                        // MainActivity receives the operation URL under the "splash_act" extra.
                        intent.putExtra("splash_act", operation.url)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            }
        }
        // Runs for both types, after any navigation has started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
