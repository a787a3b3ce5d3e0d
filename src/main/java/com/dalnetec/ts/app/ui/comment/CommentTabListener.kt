package com.dalnetec.ts.app.ui.comment

import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.c_2
import com.evbetor.app.util.AppPreferences
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import m1.b_2

class CommentTabListener(private val fragment: CommentFragment) : c_2 {

    override fun b(tab: TabLayout.Tab?) {
        with(AppPreferences.mPreferences) {
            if (getBoolean("act.page.ACTION_PAGE_DATA_CHANGE", false)) {
                edit().putBoolean("act.page.ACTION_PAGE_DATA_CHANGE", false).apply()
                b_2.a(fragment.requireContext())
                        .c(Intent("act.page.ACTION_PAGE_DATA_CHANGE"))
            }
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun a() {}

    override fun c(tab: TabLayout.Tab?) {}
}
