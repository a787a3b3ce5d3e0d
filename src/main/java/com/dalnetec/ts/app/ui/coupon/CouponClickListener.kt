/*
 * Routes a click to one of three actions chosen by mode: closing the list screen, retrying the
 * coupon load, or dismissing a coupon dialog, then reports the click to the analytics tracker. The
 * target's expected type depends on mode, so a mismatched target fails at the cast.
 */
package com.dalnetec.ts.app.ui.coupon

import android.view.View
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CouponClickListener(private val target: View.OnCreateContextMenuListener, private val mode: Int) :
  View.OnClickListener {
  override fun onClick(v: View) {
    when (mode) {
      finish -> {
        val target = target as CouponListFragment
        ActivityCompat.finishAfterTransition(target.requireActivity())
      }
      reTry -> {
        val target = target as CouponListFragment
        target.mStateHelper.showLoading()
        target.viewModel.loadCoupons()
      }
      else -> {
        val target = target as CouponDialog
        target.dismiss()
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
  companion object {
    const val finish = 0
    const val reTry = 1
  }
}
