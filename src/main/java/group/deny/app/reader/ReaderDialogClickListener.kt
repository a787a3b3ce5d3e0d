/*
 * Handles dialog buttons by inAction: 0 finishes the activity if it is not ready, 1 sets
 * flagUnused, pushes true into catalogSubject and shows loading, and any other value goes to
 * onWishlistDialogClick. Only 0 and 1 report to tracking here.
 */
package group.deny.app.reader

import android.content.DialogInterface
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 点击事件实际内容
 */
class ReaderDialogClickListener(
  val activity: ReaderActivity,
  val inAction: Int
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    when(inAction) {
      0 -> {
        if (!activity.isReady) {
          activity.finish()
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
      }
      1 -> {
        activity.flagUnused = true
        activity.mViewModel.catalogSubject.onNext(true)
        activity.mStateHelper.showLoading()
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
      }
      else -> { activity.onWishlistDialogClick(dialog, which) }
    }
  }
}
