/*
 * Binds each Book to one item_store_more_book row, filling in its category, word count, trimmed
 * intro and name, and loading its vertical cover with Glide. The list starts empty, and the
 * fragment fills it with setNewData or addData.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore

import androidx.appcompat.widget.AppCompatImageView
import com.android.billingclient.api.b0_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import app.model.Book

class StoreMoreAdapter : BaseQuickAdapter<Book, BaseViewHolder>(
    R.layout.item_store_more_book,
    mutableListOf()
) {

    override fun convert(helper: BaseViewHolder, item: Book) {
        // The word count is passed through b0_2.g before it fills the detail_word_count format
        // string.
        helper.setText(R.id.store_more_item_book_category, item.category)
            .setText(
                R.id.store_more_item_book_words,
                mContext.getString(R.string.detail_word_count).format(b0_2.g(item.wordCount))
            )
            .setText(
                R.id.store_more_item_book_desc,
                item.intro.trim()
            )
            .setText(R.id.store_more_item_book_name, item.name)

        val cover = helper.getView<AppCompatImageView>(R.id.store_more_item_book_cover)
        // The placeholder shows while the cover loads, and default_cover replaces it if the load
        // fails.
        Glide.with(cover.context)
            .load(item.cover?.vert)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(cover)
    }

    /**
     * Returns 0 when the position has no item or the book has no id.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id?.toLong() ?: 0L
}
