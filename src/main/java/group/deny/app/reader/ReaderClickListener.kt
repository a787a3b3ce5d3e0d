/*
 * Handles clicks on reader controls, with inAction choosing the action: 0 is batch subscribe, 1
 * opens comments, 2 hides the format menu, 3 reloads the reader, 4 reloads bookmarks, and any
 * other value reloads the catalog. Every branch then reports the click to
 * SensorsDataAutoTrackHelper.
 */
package group.deny.app.reader

import android.view.View
import app.billing.ToastUtils
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.comment.CommentActivity
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import navigation.LoginRouter

class ReaderClickListener(
  val activity: ReaderActivity,
  val inAction: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (inAction) {
      0 -> {
        // When AppStores.getCoreCount() is zero or less, both the batch subscribe and comment
        // actions open LoginRouter instead.
        if (AppStores.getCoreCount() > 0) {
          val isVipValid = activity.mViewModel.isVipValid()
          if (isVipValid) { // VIP用户不显示批量订阅
            ToastUtils.showToast(activity, activity.getString(R.string.read_book_free_limit_hint))
          } else {
            val currentChapter = activity.mViewModel.getCurrentChapter()
            activity.showBatchSubscribeDialog(currentChapter.id, false)
          }
        } else {
          LoginRouter.open(activity)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      1 -> {
        if (AppStores.getCoreCount() > 0) {
          CommentActivity.start(activity, activity.bookId)
        } else {
          LoginRouter.open(activity)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      2 -> {
        activity.mControllerView.hideFormatMenu()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      3 -> {
        // 重新刷新页面
        activity.mStateHelper.showLoading()
        activity.mViewModel.dispose()
        activity.mViewModel.prepare()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      4 -> {
        // 重新加载书签
        activity.mBookmarkStateHelper.showLoading()
        // The bookmark request receives the getCoreCount() value itself as its argument.
        activity.mViewModel.requestBookmark(AppStores.getCoreCount())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      else -> {
        activity.mBookIndexStateHelper.showLoading()
        val isLoaded = activity.mViewModel.isLoaded
        // The catalog reload pushes the current isLoaded value into catalogSubject, not a fixed
        // value.
        activity.mViewModel.catalogSubject.onNext(isLoaded)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
    }
  }
}
