package com.dalnetec.ts.app.ui.recommend

import android.view.View

import androidx.privacysandbox.ads.adservices.java.internal.a

import banner.BannerPagerAdapter

import com.dalnetec.ts.app.ui.bookstore.StoreModelHolder
import com.dalnetec.ts.app.ui.dynamicmodel.Event
import com.qiyukf.unicorn.ui.worksheet.WorkSheetAttachPreviewLayout
import com.qiyukf.unicorn.widget.FullPopupMenu
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import group.deny.app.reader.ReaderActivity

import holder.BannerHolder

import app.click.BannerAdapter

import kotlin.math.abs

/**
 * One listener type for several click targets. kind picks the branch and fixes the type target is
 * cast to; a mismatched pair throws ClassCastException.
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
                t.binding!!.recommendPager.b(position, smooth)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1->{
                val t=(target as BannerPagerAdapter)
                // Without a listener no event is sent, but the click is still tracked.
                t.listener?.let {
                    val int=(t.items[position] as StoreModelHolder).model
                    val name=(it as a).b as BannerAdapter
                    val tt=it.c as BannerHolder

                    // Reports the banner holder's adapter position together with the clicked page
                    // position.
                    name.listener.onEvent(Event.BANNER, tt.getAdapterPosition(), position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)

            }
            2->{
                WorkSheetAttachPreviewLayout.b(target as WorkSheetAttachPreviewLayout, position, v)
            }
            3->{
                FullPopupMenu.b(target as FullPopupMenu, position, v)
            }
            else->{
                val t=(target as ReaderActivity)
                t.mViewPager.setCurrentItem(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
