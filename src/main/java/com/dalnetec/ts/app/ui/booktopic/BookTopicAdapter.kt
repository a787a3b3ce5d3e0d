/*
 * Binds each BookTopic to one book_topic_item row: its cover, title, formatted book and read
 * counts, and description. It also reports the topic's id as the row's item id.
 */
package com.dalnetec.ts.app.ui.booktopic

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import java.util.ArrayList
import app.model.BookTopic

class BookTopicAdapter : BaseQuickAdapter<BookTopic, BaseViewHolder>(R.layout.book_topic_item, ArrayList()) {
    override fun convert(helper: BaseViewHolder, bookTopic: BookTopic) {
        // Glide loads the cover asynchronously; place_holder_cover shows until it arrives, and
        // default_cover replaces it if loading fails.
        Glide.with(helper.itemView.context)
            .load(bookTopic.cover)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .into(helper.getView<ImageView>(R.id.book_topic_item_cover))
        // Each count goes into a format string, so each string resource needs one placeholder that
        // fits the count's type.
        helper.setText(R.id.book_topic_item_title, bookTopic.title)
            .setText(
                R.id.book_topic_item_book_num,
                String.format(mContext.getString(R.string.book_topic_book_num), bookTopic.bookNum)
            )
            .setText(
                R.id.book_topic_item_read_num,
                String.format(mContext.getString(R.string.book_topic_read_num), bookTopic.readNum)
            )
            .setText(R.id.book_topic_item_sub_content, bookTopic.desc)
    }

    override fun getItemId(position: Int): Long {
        // Falls back to 0 when there is no item at the position or the item's id is null.
        return getItem(position)?.id?.toLong() ?: 0L
    }
}
