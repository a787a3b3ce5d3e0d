package com.dalnetec.ts.app.ui.bookshelf.shelf

import android.view.View
import app.model.BookAndExtension
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import group.deny.app.reader.ReaderActivity

/**
 * A tap on a shelf book opens the reader where the user left off in it (as the read log's
 * ReadLogItemClickListener does, with the shelf as source).
 */
class ShelfItemClickListener(val fragment: ShelfFragment) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data
        // A stale position past the end of the data opens nothing.
        if (data.size > position) {
            val item = data[position] as BookAndExtension
            ReaderActivity.start(fragment.requireContext(), item.book.id, -1, true, "shelf")
        }
    }
}
