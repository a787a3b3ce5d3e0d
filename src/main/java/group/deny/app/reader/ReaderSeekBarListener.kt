/*
 * Reacts to seek bar changes in the reader controller, with type choosing the role. In page mode
 * (type 0), each move stores progress in lineSpacingLevel and shows a "page/total" indicator.
 * Releasing the bar moves the current chapter to that page, redraws it, and shows the chapter name
 * again. In brightness mode, user drags override the window brightness and uncheck the
 * system-brightness box.
 */
package group.deny.app.reader

import android.widget.SeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// type 0 drives the page position, any other type the screen brightness.
class ReaderSeekBarListener(val view: PageControllerView2, val type: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (this.type) {
            0 -> {
                val callback = view.callback
                callback?.let {
                    // The value saved by onProgressChanged is applied as the chapter's page index.
                    val lineSpacingLevel = view.lineSpacingLevel

                    val activity = (it as ReaderMenuPresenter).activity
                    val bookPageView2 = activity.mPageView

                    val chapter = bookPageView2.currentChapter
                    chapter?.let { chapterPage ->
                        chapterPage.setCurrentIndex(lineSpacingLevel)
                        val pageListener = bookPageView2.readerEventListener
                        val i = chapterPage.currentIndex
                        val pageSize = chapterPage.pages.size
                        val chapterIndex = chapterPage.chapterIndex
                        val pageOffset = chapterPage.pageOffset
                        (pageListener as ReaderMenuPresenter).onPageCountChanged(i, pageSize)

                        chapterPage.dispatchDraw(
                            bookPageView2.bookmarkDrawable,
                            bookPageView2.backgroundBitmap,
                            bookPageView2.frontBitmap,
                            bookPageView2.pageLayout!!
                        )
                        bookPageView2.invalidate()
                    }

                    val viewModel = activity.mViewModel
                    val currentChapter = viewModel.getCurrentChapter()
                    // After the release, the indicator returns from the "page/total" text to the
                    // chapter name.
                    activity.mControllerView.setPageIndicator(currentChapter.name)
                }
            }
            else -> Unit
        }
        // Runs for every type, after any page update.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (type) {
            0 -> {
                // Stored on every change, whether or not the user made it, so a release always
                // applies the latest position.
                view.lineSpacingLevel = progress
                val callback = view.callback
                if (callback != null && fromUser) {
                    val fontSizeLevel = view.fontSizeLevel
                    (callback as ReaderMenuPresenter).activity.mControllerView.setPageIndicator(
                        (progress + 1).toString() + "/" + (fontSizeLevel + 1).toString()
                    )
                }
            }
            else -> {
                val callback2 = view.callback
                if (callback2 != null && fromUser) {
                    // A manual drag turns off the system-brightness option.
                    view.systemBrightnessCheckBox!!.isChecked = false
                    val activity =
                        (callback2 as ReaderMenuPresenter).activity

                    val win = activity.window
                    val attributes = win.attributes
                    // For example, progress 128 gives about 0.502. A negative value yields -1,
                    // which Android treats as following the system brightness.
                    attributes.screenBrightness = if (progress < 0) -1.0f else progress / 255.0f
                    win.attributes = attributes
                }
            }
        }
    }
}
