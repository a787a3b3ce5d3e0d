/*
 * Binds each book of a horizontally scrolling store list to its cell in convert: the name and
 * intro are set as text, and the vertical cover is loaded with Glide.
 */
package app.holder

import android.widget.ImageView
import app.model.Book
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R

/**
 * The books of a horizontally scrolling store list: cover, name and intro per item.
 */
class ListBookAdapter(layoutResId: Int) : BaseQuickAdapter<Book, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: Book) {
        helper.setText(R.id.store_item_book_name, item.name)
        helper.setText(R.id.store_item_book_desc, item.intro)
        val cover = helper.getView<ImageView>(R.id.store_item_book_cover)
        // A missing cover is passed as an empty address, not null; place_holder_cover shows while
        // loading and default_cover if the load fails.
        Glide.with(cover)
            .load(item.cover?.vert ?: "")
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .into(cover)
    }
}
