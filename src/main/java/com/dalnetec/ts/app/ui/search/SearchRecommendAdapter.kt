/*
 * Binds recommended books into grid cells showing a cover and a name, and reports each bound cell
 * to an optional exposure listener. The fragment sets recommend and then the item list. convert
 * casts every item to Book, loads the vertical cover with Glide and sends the book id, adapter
 * position and recommend id.
 */
package com.dalnetec.ts.app.ui.search

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import com.telrezo.app.analytics.ItemSensorData
import v5.GlideRequestOptions
import app.model.Book
import app.model.Recommend
import app.analytics.exposure.ViewEventListener
import java.util.ArrayList

class SearchRecommendAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.book_grid_item, ArrayList()) {

    var itemListener: ViewEventListener? = null
    var recommend: Recommend? = null

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val book = item as Book
        val context = helper.itemView.context
        val coverView: ImageView = helper.getView(R.id.book_item_cover)
        val cover = book.cover
        // When cover is null the URL passed to Glide is empty. A non-null cover whose vert is null
        // throws NullPointerException.
        val coverUrl = if (cover == null) "" else cover.vert!!
        Glide.with(context).load(coverUrl)
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .transition(GlideRequestOptions.defaultTransition())
            .into(coverView)
        helper.setText(R.id.book_item_name, book.name)
        // recommend?.id.toString() yields the text "null" when no recommend is set.
        itemListener?.onItemExposed(
            coverView,
            ItemSensorData(
                book.id.toString(),
                helper.bindingAdapterPosition,
                helper.bindingAdapterPosition,
                0,
                recommend?.id.toString(),
                null,
                null,
                null
            )
        )
    }

    /**
     * Casts like convert does, so a non-Book item throws ClassCastException.
     */
    override fun getItemId(position: Int): Long {
        return (getItem(position) as Book).id.toLong()
    }
}
