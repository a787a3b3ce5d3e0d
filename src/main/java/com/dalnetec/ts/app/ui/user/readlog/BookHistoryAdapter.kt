/*
 * Binds each read-log entry to a row with the book name, the chapter reached and a cover loaded
 * through Glide. The adapter starts with an empty list, and the fragment fills it.
 */
package com.dalnetec.ts.app.ui.user.readlog

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import v5.GlideRequestOptions
import app.model.ReadLogItem

class BookHistoryAdapter(private val context: Context) :
    BaseQuickAdapter<ReadLogItem, BaseViewHolder>(R.layout.book_history_item, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: ReadLogItem) {

        // The helper's setters return the helper, so both texts are set before the cover view is
        // fetched.
        val cover: ImageView = helper.setText(R.id.book_item_name, item.bookName)
            .setText(R.id.book_item_chapter, context.getString(R.string.read_progress_chapter, item.chapterTitle))
            .getView(R.id.book_item_cover)

        // The placeholder shows while the image loads, and the fallback shows when bookCover is
        // null.
        Glide.with(context)
            .load(item.bookCover)
            .apply(GlideRequestOptions.defaultOptions())
            .placeholder(R.drawable.place_holder_cover)
            .fallback(R.drawable.default_cover)
            .into(cover)
    }
}
