/*
 * Routes a click on a web fragment's view to one of two actions chosen by clickType, then reports
 * the click to the Sensors analytics auto-tracker.
 */
package com.dalnetec.ts.app.ui.common

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// clickType 0 reloads the page, any other value closes the activity
class WebFragmentClickListener(val fragment: ExternalWebFragment, val clickType: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // Throws if the fragment's binding is null when the click arrives.
                fragment.binding!!.webView.reload()
            }
            else -> {
                fragment.activity?.finish()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
