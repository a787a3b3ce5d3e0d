/*
 * Binds each Book in a genre search list to a row. A row shows a compact word-count label, the
 * trimmed intro and the name. It also shows a status badge coloured by whether the book is
 * finished, and the vertical cover loaded through Glide with placeholder and error images. Item
 * ids come from the book id.
 */
package com.dalnetec.ts.app.ui.genre.list.search

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R

import java.text.DecimalFormat

import app.model.Book

import v5.GlideRequestOptions

import util.dp

class GenreListAdapter : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_genre_book) {

    override fun convert(helper: BaseViewHolder, item: Book): Unit = with(helper) {
        // Whether the word label is shown depends on wordCount being positive. Its text is set in
        // either case.
        setGone(R.id.genre_item_book_words, item.wordCount > 0)
            .setText(
                R.id.genre_item_book_words,
                mContext.getString(R.string.word_count_unit).format(
                    mContext.run {
                        // Counts of 10000 or more are scaled to ten-thousands, and counts of 1000
                        // or more to thousands. For example, 12345 becomes 1.2345 with the
                        // ten-thousand unit, and DecimalFormat("####.#") renders that as "1.2". A
                        // count of 999 stays "999" with an empty unit.
                        when {
                            item.wordCount >= 10000 ->
                                (item.wordCount / 10000.0F) to getString(R.string.word_count_ten_thousand)
                            item.wordCount >= 1000 ->
                                (item.wordCount / 1000.0F) to getString(R.string.word_count_thousand)
                            else -> Pair(item.wordCount.toFloat(), "")
                        }
                    }.let {
                        // The regex strips a trailing fraction made only of zeros, such as ".0",
                        // before the unit string is appended.
                        DecimalFormat("####.#")
                            .format(it.first)
                            .replaceFirst("\\.[0]+$".toRegex(), "") + it.second
                    }
                )
            )
            .setText(R.id.genre_item_book_desc, item.intro.trim())
            .setText(R.id.genre_item_book_name, item.name)

        getView<TextView>(R.id.genre_item_book_words).background.let {
            (it as GradientDrawable).setStroke(
                1.dp,
                ContextCompat.getColor(mContext, R.color.colorAccent)
            )
        }

        getView<TextView>(R.id.genre_item_book_status).let {
            // mutate gives this badge its own drawable state, so the stroke set for one book does
            // not change badges in other rows built from the same resource.
            val drawable = it.background.mutate() as GradientDrawable
            // Status 2 gets the finished text and colour; every other status value gets the
            // publishing text and colour.
            if (item.status == 2) {
                it.text = mContext.getString(R.string.book_finished_briefness)
                drawable.setStroke(1.dp, "#F5A623".toColorInt())
                it.setTextColor("#F5A623".toColorInt())
            } else {
                it.text = mContext.getString(R.string.book_publishing_briefness)
                drawable.setStroke(1.dp, "#7ED321".toColorInt())
                it.setTextColor("#7ED321".toColorInt())
            }
        }

        getView<ImageView>(R.id.genre_item_book_cover).let {
            Glide.with(it.context)
                .load(item.cover?.vert)
                .apply(
                    RequestOptions().placeholder(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                )
                .transition(GlideRequestOptions.defaultTransition())
                .into(it)
        }
    }

    /**
     * Returns 0 when the position has no item or the book has no id.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id?.toLong() ?: 0
}
