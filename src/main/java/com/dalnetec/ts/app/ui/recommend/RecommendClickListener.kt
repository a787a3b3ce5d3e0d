package com.dalnetec.ts.app.ui.recommend

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.math.abs

/**
 * Click on a channel tab of the store page: kind 0 turns the fragment's pager to the tab's page.
 * target must be the RecommendFragment, or the cast throws ClassCastException.
 */
class RecommendClickListener(val target: Any, val position:Int,val kind:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind){
            0->{
                val t=(target as RecommendFragment)
                val currentPosition = t.binding!!.recommendPager.currentItem
                // Only adjacent pages animate. For example, 1 to 2 scrolls smoothly, while 1 to 4
                // jumps.
                val smooth = abs(currentPosition - position) == 1
                t.binding!!.recommendPager.setCurrentItem(position, smooth)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
