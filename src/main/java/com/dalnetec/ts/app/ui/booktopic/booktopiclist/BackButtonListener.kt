/*
 * Forwards a click to the host activity's back handling, skipped when the fragment has no
 * activity, then reports the click to Sensors Data analytics.
 */
package com.dalnetec.ts.app.ui.booktopic.booktopiclist

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 回退按钮
 */
class BackButtonListener(private val fragment: TopicFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.activity?.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
