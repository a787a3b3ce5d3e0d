/*
 * Restores the tester screen after a run: it enables reporting, hides the progress bar and posts a
 * scroll to the bottom.
 */
package com.dalnetec.ts.app.ui.setting

import android.view.View
import io.reactivex.functions.Action

class NetworkTestFinisher(private val activity: NetworkTesterActivity) : Action {
    override fun run() {
        activity.reportButton.isEnabled = true
        activity.progressBar.visibility = View.GONE
        activity.scroller.post(ScrollRunnable(activity, 1))
    }
}
