/*
 * Applies the user's per-book state. It copies the in-bookshelf flag into isAdLoaded, which
 * BookDetailAddAction reads and flips. It also sets the shelf button label and chooses start or
 * continue reading.
 */
package com.dalnetec.ts.app.ui.bookdetail

import com.dalnetec.ts.app.R
import app.model.BookExtension

class BookDetailShowBookExtension(private val receiver: BookDetailActivity) : (BookExtension) -> Unit {
    override fun invoke(ext: BookExtension) {
        val isAddedToShelf = ext.inBookshelf
        receiver.isAdLoaded = isAddedToShelf

        if (isAddedToShelf) {
            receiver.addView.setText(receiver.getString(R.string.detail_already_detail))
        } else {
            receiver.addView.setText(receiver.getString(R.string.add_to_bookshelf))
        }

        receiver.readView.setText(
            receiver.getString(
                if (ext.lastReadChapter.isEmpty()) {
                    R.string.start_reading
                } else {
                    R.string.continue_reading
                }
            )
        )
    }
}
