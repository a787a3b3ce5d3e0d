/*
 * Handles clicks on a ReaderProgressDialog. Action 0 only closes it. Any other action, when the
 * dialog has an ads helper, first shows loading and reloads the chapter and book named by a
 * subscribe log entry, then closes it.
 */
package com.dalnetec.ts.app.ui.reader.dialog

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.reader.ReaderActivity
import model.SubscribeLogEntry

class DialogClickListener(
  val dialog: ReaderProgressDialog,
  val action: Int
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (action) {
      0 -> {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      else -> {
        // With a null adsHelper this branch does no more than action 0: it closes the dialog and
        // records the click.
        dialog.adsHelper?.run {
          val log = c as SubscribeLogEntry
          (b as ReaderActivity).apply {
            setLoadingVisible(true)
            mViewModel.loadChapter(false, log.chapterId, log.bookId)
          }
        }
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
    }
  }
}
