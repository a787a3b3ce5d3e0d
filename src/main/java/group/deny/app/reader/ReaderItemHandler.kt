/*
 * Routes reader taps. A bookmark click jumps to its saved chapter and offset, and a long click
 * asks for confirmation before deleting. performAction, chosen by type, either opens the controls
 * or shows a ready ad and clears the bookmark icons.
 */
package group.deny.app.reader

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.ts.app.R
import com.evbetor.app.view.IOSDialog
import group.deny.ad.admob.AdDelegateFragment

class ReaderItemHandler(
    private val activity: ReaderActivity,
    private val type: Int
) :
    MenuAreaClickListener, ReaderListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemLongClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The !! throws if the adapter has no item at this position.
        val bookmark = activity.mBookmarkAdapter.getItem(position)!!
        activity.mReaderView.closeDrawers()
        activity.setLoadingVisible(true)
        activity.navMode = 0
        activity.chapterId = bookmark.chapterId
        // Passes the bookmark's own offset so reading resumes at the saved position.
        activity.mViewModel.loadChapter(false, bookmark.chapterId, bookmark.offset)
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        val dialog = IOSDialog(activity)
        dialog.binding.dialogTitle.text = activity.getString(R.string.bookmark_list_delete_dialog_content)
        dialog.binding.dialogCancel.text = activity.getString(R.string.cancel)
        dialog.binding.dialogConfirm.text = activity.getString(R.string.delete)
        // Deletion runs only on confirm and removes by the list position captured when the long
        // click happened.
        dialog.onPositive = {
            activity.mViewModel.removeBookmark(position)
        }
        dialog.show()
        // Returning true consumes the long press so it does not also count as a click.
        return true
    }

    // Type 0 opens the controller panels; any other type clears the bookmark marks and redraws the page.
    override fun performAction() {
        when (type) {
            0 -> {
                activity.mControllerView.showControlPanels()
            }

            else -> {
                val delegate = activity.adsDelegate.value
                // An ad shows only if one is ready; the marks are cleared either way.
                if (delegate.hasReadyAd("chapter_end")) {
                    AdDelegateFragment.showAd(delegate, "chapter_end")
                }
                activity.mPageView.apply {
                    currentChapter.bookmarkIcon = null
                    // The previous and next chapters are nullable and are skipped when absent.
                    previousChapter?.bookmarkIcon = null
                    nextChapter?.bookmarkIcon = null
                    onConfigChanged(false, false, false)
                }
            }
        }
    }
}
