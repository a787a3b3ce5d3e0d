/*
 * Handles a tap on a drawer chapter. A chapter whose id matches the current chapter is only
 * tracked. Otherwise the reader view's c() is called and the chapter is either sent to login or
 * loaded.
 */
package group.deny.app.reader

import android.view.View
import android.widget.AdapterView
import app.model.Chapter
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import navigation.LoginRouter

class ReaderDrawerItemClickListener(val activity: ReaderActivity) :
  AdapterView.OnItemClickListener {
  override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
    val chapter = activity.mAdapter.items[position] as Chapter
    if (chapter.id == activity.mViewModel.getCurrentChapter().id) {
      // do nothing
    } else {
      activity.mReaderView.c()
      // A chapter with vip equal to 1 needs AppStores.getCoreCount() above zero. Other chapters
      // load whatever that count is.
      if (chapter.vip == 1 && AppStores.getCoreCount() <= 0) {
        LoginRouter.open(activity)
      } else {
        activity.setLoadingVisible(true)
        activity.navMode = 0
        activity.chapterId = chapter.id
        activity.mViewModel.loadChapter(false, chapter.id, 0L)
      }
    }
    SensorsDataAutoTrackHelper.trackListView(parent, view, position)
  }
}
