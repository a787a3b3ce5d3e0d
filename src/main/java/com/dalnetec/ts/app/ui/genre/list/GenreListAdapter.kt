/*
 * Binds SearchBook results to rows of the genre list, showing the formatted word count, the
 * trimmed intro, the name, a category label and a cover loaded with Glide. The owner sets
 * itemClickListener, which is called on every bind to report the row.
 */
package com.dalnetec.ts.app.ui.genre.list

import android.widget.ImageView
import android.widget.TextView
import androidx.work.impl.f0_2
import com.android.billingclient.api.b0_2
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import v5.GlideRequestOptions
import app.model.SearchBook
import java.util.regex.Pattern

class GenreListAdapter : BaseQuickAdapter<SearchBook, BaseViewHolder>(
    R.layout.ts_item_genre_book
) {
    var itemClickListener: GenreListCallback? = null

    override fun convert(helper: BaseViewHolder, item: SearchBook) {
        helper.setText(
            R.id.genre_item_book_words, String.format(
                mContext.getString(R.string.detail_word_count), b0_2.g(
                    item.wordCount
                )
            )
        ).setText(R.id.genre_item_book_desc, item.intro.trim()
        ).setText(R.id.genre_item_book_name, item.name)

        val labelText = helper.getView<TextView>(R.id.genre_item_book_category)
        // A label made only of digits, or a blank one, shows the default store tag instead; for
        // example "123", "" and "  " all show the default, while "Romance" is shown as it is.
        if (Pattern.compile("[0-9]*").matcher(item.label).matches() || item.label.isBlank()) {
            labelText.text = mContext.getString(R.string.store_default_tag)
        } else {
            labelText.text = item.label
        }
        val imageView = helper.getView<ImageView>(R.id.genre_item_book_cover)
        com.bumptech.glide.Glide.with(imageView.context).load(item.cover?.vert)
            .apply(
                (f0_2.f(R.drawable.place_holder_cover) as RequestOptions).error(R.drawable.default_cover)
            ).transition(GlideRequestOptions.defaultTransition())
            .into(imageView)
        // Runs each time a row is bound, passing the cover view, the layout position and the book;
        // nothing happens while no listener is set.
        itemClickListener?.apply {
            trackItemClick(imageView, helper.layoutPosition, item)
        }

    }

    /**
     * A missing item or a null id maps to 0.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.id?.toLong() ?: 0
    }
}
