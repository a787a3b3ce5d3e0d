/*
 * Keeps the book detail toolbar and the description toggle in step with the page. On each scroll
 * it adds a view's height to its window y to get that view's bottom edge. It compares this with
 * the toolbar's bottom to pick the toolbar title and to decide whether the share button shows.
 */
package com.dalnetec.ts.app.ui.bookdetail

import androidx.core.widget.NestedScrollView
import com.dalnetec.ts.app.R
import app.ui.layout.ExpandStateListener

class BookDetailScrollListener(private val activity: BookDetailActivity) :
    NestedScrollView.OnScrollChangeListener, ExpandStateListener {
    override fun setExpandState(expanded: Boolean) {
        activity.descTipView.text =
            activity.getString(if (expanded) R.string.detail_fewer_all else R.string.detail_expand_all)
        activity.descArrowView.setImageResource(
            if (expanded) R.drawable.ic_arrow_up_gray else R.drawable.ic_arrow_down_gray
        )
    }

    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // title
        val titleY = (activity.titleView.let {
            // tmpLocation is shared with the share step below, and index 1, the window y, is read
            // right after the fill, before that step overwrites it.
            it.getLocationInWindow(activity.tmpLocation)
            activity.tmpLocation[1]
        } + activity.titleView.height).toFloat()

        // While the title's bottom edge is below the toolbar's bottom, a fixed label shows.
        // Otherwise the book's name is shown, which may be null.
        if (titleY > activity.toolbar.y + activity.toolbar.height) {
            activity.toolbarTitleView.text = activity.getString(R.string.book_detail)
        } else {
            activity.toolbarTitleView.text = activity.book?.name
        }

        // share
        val shareY = (activity.shareView.let {
            it.getLocationInWindow(activity.tmpLocation)
            activity.tmpLocation[1]
        } + activity.shareView.height)
        // Example: with the share view's bottom at 400 and the toolbar's bottom at 56, the button
        // stays hidden. It shows once that bottom scrolls to 56 or above.
        if (shareY > activity.toolbar.y + activity.toolbar.height) {
            activity.toolbar.hideShareButton()
        } else {
            activity.toolbar.showShareButton()
        }
    }
}
