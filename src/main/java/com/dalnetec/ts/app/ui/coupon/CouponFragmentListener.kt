/*
 * Connects a CouponListFragment's toolbar menu, pull-to-refresh and load-more events to its view
 * model and navigation, forwarding each event without keeping any state of its own.
 */
package com.dalnetec.ts.app.ui.coupon

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CouponFragmentListener(private val fragment: CouponListFragment) :
  Toolbar.OnMenuItemClickListener,
  BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
  override fun onRefresh() {
    fragment.viewModel.loadCoupons()
  }

  override fun onLoadMoreRequested() {
    // The adapter's current row count is what the view model receives, for example 20 once 20 lost
    // coupons are listed.
    fragment.viewModel.requestLoseList(
      fragment.adapter.data.size)
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    when {
      item.itemId == R.id.coupon_toolbar_hint -> {
        LoseCouponActivity.navigator.open(fragment.requireContext())
      }
    }
    SensorsDataAutoTrackHelper.trackMenuItem(item)
    // Every item, not only the hint item, is reported as handled.
    return true
  }
}
