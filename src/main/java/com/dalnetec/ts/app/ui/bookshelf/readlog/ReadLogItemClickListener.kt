/*
 * Opens ReaderActivity for a tapped read-log row, using the adapter's item id at that position as
 * the book id. toInt() narrows the Long id, so only ids within Int range pass through unchanged.
 */
package com.dalnetec.ts.app.ui.bookshelf.readlog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import group.deny.app.reader.ReaderActivity

class ReadLogItemClickListener(val fragment: ReadLogFragment) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemId = adapter.getItemId(position)
        hashMapOf(
                "book_id" to "$itemId"
        )
        ReaderActivity.start(
                fragment.requireContext(), adapter.getItemId(position).toInt(), -1, true, "history"
        )
    }

}
