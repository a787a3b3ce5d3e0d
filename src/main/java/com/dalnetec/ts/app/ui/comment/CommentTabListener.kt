/*
 * On each tab selection, it turns a pending page-data-change flag in preferences into one local
 * broadcast, then reports the selection to analytics.
 */
package com.dalnetec.ts.app.ui.comment

import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.evbetor.app.util.AppPreferences
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import broadcast.LocalBroadcasts

class CommentTabListener(private val fragment: CommentFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        with(AppPreferences.mPreferences) {
            // The flag is cleared before the broadcast is sent, so each time the flag is set, only
            // one broadcast goes out however often tabs change. Reselecting or unselecting a tab
            // does nothing.
            if (getBoolean("act.page.ACTION_PAGE_DATA_CHANGE", false)) {
                edit().putBoolean("act.page.ACTION_PAGE_DATA_CHANGE", false).apply()
                LocalBroadcasts.getInstance(fragment.requireContext())
                        .sendBroadcast(Intent("act.page.ACTION_PAGE_DATA_CHANGE"))
            }
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
