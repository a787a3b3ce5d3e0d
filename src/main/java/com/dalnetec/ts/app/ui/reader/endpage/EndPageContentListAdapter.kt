/*
 * Binds each end-page book item to a row that shows its chapter title and description. Row ids
 * come from the item ids, offset past any header rows.
 */
package com.dalnetec.ts.app.ui.reader.endpage

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import app.model.EndPageBookItem
import group.deny.reader.widget.PlainTextView

class EndPageContentListAdapter(val context: Context) : BaseQuickAdapter<EndPageBookItem, BaseViewHolder>(R.layout.item_end_page_content) {


    override fun convert(helper: BaseViewHolder, item: EndPageBookItem) {
        helper.setText(R.id.end_page_book_chapter, item.chapterTitle)
        helper.getView<PlainTextView>(R.id.end_page_book_desc).apply {
            val string = item.desc
            // The description is set when non-empty and cleared otherwise.
            if (string.isNotEmpty()) {
                text = string
            } else {
                text = ""
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Adapter positions count header rows, so they are shifted back. For example, with one
        // header, position 3 reads data[2].
        return data[position - headerLayoutCount].id
    }

}
