/*
 * Binds search results into rows showing a cover, title, intro, category, author and completion
 * status, and reports each bound row to an optional exposure listener. The listener receives the
 * book id and position, with no recommend id.
 */
package com.dalnetec.ts.app.ui.search

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import com.telrezo.app.analytics.ItemSensorData
import v5.GlideRequestOptions
import app.model.SearchBook as Book
import app.analytics.exposure.ViewEventListener
import java.util.ArrayList

/**
 * Items are typed Any, but convert casts each one to app.model.SearchBook, and any other type throws.
 */
class SearchResultAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_search_result, ArrayList()) {

    var itemListener: ViewEventListener? = null

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val book = item as Book
        val context = helper.itemView.context

        val coverView = helper.getView<ImageView>(R.id.item_search_result_cover)
        val cover = book.cover
        // When cover is null the URL is empty. A non-null cover with a null vert throws
        // NullPointerException.
        val coverUrl = if (cover == null) "" else cover.vert!!
        Glide.with(context).load(coverUrl)
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .transition(GlideRequestOptions.defaultTransition())
            .into(coverView)

        // Each setText returns the holder, which lets the five fields be set in one chain.
        helper.setText(R.id.item_search_result_title, book.name)
            .setText(R.id.item_search_result_desc, book.intro)
            .setText(R.id.item_search_result_category, book.className)
            .setText(R.id.item_search_result_author, book.authorName)
            .setText(
                R.id.item_search_result_status,
                if (book.status != 2) context.getString(R.string.in_progress_book) else context.getString(
                    R.string.complete_book
                )
            )


        // The whole row view is reported for exposure, unlike the recommend grid, which reports
        // only the cover.
        itemListener?.onItemExposed(
            helper.itemView,
            ItemSensorData(
                book.id.toString(),
                helper.bindingAdapterPosition,
                helper.bindingAdapterPosition,
                0,
                null,
                null,
                null,
                null
            )
        )
    }
}
