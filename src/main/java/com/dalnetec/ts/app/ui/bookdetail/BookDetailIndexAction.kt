/*
 * Opens the chapter index for the loaded book, passing its id as the "book_id" extra. Clicks
 * before the book has loaded are ignored because book is still null.
 */
package com.dalnetec.ts.app.ui.bookdetail

import android.content.Intent
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexActivity

class BookDetailIndexAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.book?.let { book ->
            val intent = Intent(activity, BookIndexActivity::class.java)
            intent.putExtra("book_id", book.id)
            activity.startActivity(intent)
        }
    }
}
