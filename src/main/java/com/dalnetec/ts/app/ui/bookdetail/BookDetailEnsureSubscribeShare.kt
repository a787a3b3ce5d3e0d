/*
 * Shares the current book through ShareUtil, using the share string as the title and a message
 * formatted from the book's name. When no book is loaded nothing happens.
 */
package com.dalnetec.ts.app.ui.bookdetail

import com.dalnetec.ts.app.R
import com.evbetor.app.util.ShareUtil

class BookDetailEnsureSubscribeShare(private val activity: BookDetailActivity) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        activity.run {
            book?.let {
                ShareUtil.share(
                        this,
                        getString(R.string.share),
                        androidx.work.impl.f0_2.t(
                                arrayOf<Any>(),
                                0,
                                getString(R.string.share_book_message, it.name),
                                "format(...)"
                        )
                )
                androidx.work.impl.model.f_2.h()
            }
        }
    }
}
