/*
 * Handles clicks on the genre list screen. Action 0 goes back, and any other action shows loading
 * and clears the filter; every click is then reported to the analytics auto-tracker.
 */
package com.dalnetec.ts.app.ui.genre.list

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GenreListClickListener(
    private val fragment: GenreListFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            //返回上一页
            0 -> {
                fragment.activity?.onBackPressed()
            }

            //重置筛选条件并重新加载
            else -> {
                fragment.stateHelper.showLoading()
                fragment.genreListViewModel.setFilter("-1", "-1")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
