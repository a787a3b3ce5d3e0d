/*
 * Shows a bottom dialog for a long-pressed book and picks the dialog by type. Type 0 opens the
 * read-log BookInfoDialog through showBook; any other type opens the shelf BookInfoDialog and
 * binds it with ShelfDialogArgs carrying the book, the host, the position and the dialog itself.
 * Both branches ignore positions at or past the end of adapter.data and cast the item to
 * BookAndExtension.
 */
package com.dalnetec.ts.app.ui.bookshelf.readlog

import android.view.View
import ui.bookshelf.BaseShelfFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookshelf.shelf.BookInfoDialog
import com.dalnetec.ts.app.ui.bookshelf.readlog.BookInfoDialog as ReadLogBookDialog
import com.dalnetec.ts.app.ui.bookshelf.shelf.ShelfDialogArgs
import com.dalnetec.ts.app.ui.bookshelf.shelf.ShelfFragment
import app.model.BookAndExtension

class ReadLogItemLongClickListener(
        val host: BaseShelfFragment,
        val type: Int
) : OnItemLongClickListener() {

    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                val data = adapter.data
                if (data.size > position) {
                    ReadLogBookDialog(host.requireContext(), R.style.BottomDialog)
                            .showBook(data[position] as BookAndExtension)
                }
            }
            else -> {
                val data = adapter.data
                if (data.size > position) {
                    // Non-zero types require the host to be a ShelfFragment; any other host throws
                    // ClassCastException here.
                    val fragment = host as ShelfFragment
                    val dialog = BookInfoDialog(fragment.requireContext(), R.style.BottomDialog)
                    val book = data[position] as BookAndExtension
                    dialog.bind(
                            book,
                            ShelfDialogArgs(book, fragment, position, dialog)
                    )
                }
            }
        }
    }

}
