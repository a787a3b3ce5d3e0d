package com.dalnetec.ts.app.ui.bookdetail

import androidx.appcompat.widget.Toolbar
import com.dalnetec.ts.app.R

/**
 * The detail toolbar's share action (its menu item under the page's share id): shown once the
 * in-page share button has scrolled under the toolbar, hidden while that button is in sight.
 */
fun Toolbar.showShareButton() {
    menu.findItem(R.id.book_detail_share)?.isVisible = true
}

fun Toolbar.hideShareButton() {
    menu.findItem(R.id.book_detail_share)?.isVisible = false
}
