/*
 * Updates the host activity when a pager page is selected; mode picks the host. Mode 0 is
 * BoxingViewActivity, mode 1 is BoxingPreViewActivity, and any other value is ReaderActivity. The
 * secondary constructors derive the mode from the activity type, while the primary one relies on
 * the caller to pair them correctly. The two preview modes set a "position of count" title, record
 * the selected media and ask for the options menu to be rebuilt. The reader mode changes the
 * drawer's interception and lock state.
 */
package app.preview

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.ui.BoxingViewActivity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.setting.feedback.submit.boxing.BoxingPreViewActivity
import group.deny.app.reader.ReaderActivity
import com.dalnetec.ts.app.R as BoxingR

class PagePreviewListener(val activity: AppCompatActivity, var mode: Int) : ViewPager.SimpleOnPageChangeListener() {
  constructor(activity: BoxingPreViewActivity) : this(activity, 1)

  constructor(activity: BoxingViewActivity) : this(activity, 0)

  override fun onPageSelected(position: Int) {
    when (mode) {
      0 -> {
        val boxingViewActivity = activity as BoxingViewActivity
        val actionbar = boxingViewActivity.r
        // The update is skipped when the actionbar is null or the position is past the media list.
        if (actionbar != null && position < boxingViewActivity.v.size) {
          val numberString = (position + 1).toString()
          // The count is m when i is true, otherwise the list size; position 2 with 5 listed items
          // gives "3" and "5".
          val countString =
            (if (boxingViewActivity.i) boxingViewActivity.m else boxingViewActivity.v.size).toString()
          actionbar.title = boxingViewActivity.getString(BoxingR.string.boxing_image_preview_title_fmt, numberString, countString)
          boxingViewActivity.t = boxingViewActivity.v[position] as ImageMedia?
          boxingViewActivity.invalidateOptionsMenu()
        }
      }
      1 -> {
        val boxingPreViewActivity = activity as BoxingPreViewActivity
        val toolbar = boxingPreViewActivity.toolbar
        // It returns early without touching the title when there is no toolbar or the position is
        // beyond the displayed media.
        if (toolbar == null || position >= boxingPreViewActivity.displayedMedia.size) {
          return
        }
        val numberString = (position + 1).toString()
        // In edit mode the denominator is totalCount rather than the number of displayed items.
        val medias =
          if (boxingPreViewActivity.isEditMode) boxingPreViewActivity.totalCount else boxingPreViewActivity.displayedMedia.size
        val countString = medias.toString()
        toolbar.setTitle(
          boxingPreViewActivity.getString(
            R.string.boxing_image_preview_title_fmt,
            numberString,
            countString
          )
        )
        // The selected item is recorded, then the options menu is invalidated so it gets rebuilt.
        boxingPreViewActivity.currentMedia = boxingPreViewActivity.displayedMedia[position] as ImageMedia?
        boxingPreViewActivity.invalidateOptionsMenu()
      }
      else -> {
        val readerActivity = activity as ReaderActivity
        // Only the last tab unlocks the drawer and stops interception; with 4 titles that is
        // position 3.
        if (position == readerActivity.tabTitles.size - 1) {
          readerActivity.mReaderView.setIntercept(false)
          readerActivity.mReaderView.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
          // On other tabs the drawer is locked open only when h(GravityCompat.START) reports
          // LOCK_MODE_UNLOCKED; otherwise the state is left unchanged.
          if (readerActivity.mReaderView.h(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
            readerActivity.mReaderView.setIntercept(false)
            readerActivity.mReaderView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
          }
        }
      }
    }
  }
}
