/*
 * Binds each RankBook into a ranking list row: category, formatted word count, trimmed intro,
 * name, a one-based rank number and the vertical cover loaded by Glide. Rows 0 to 9 get a rank
 * badge background, later rows hide the badge, and every bind passes the cover view, position and
 * item to itemClickListener.
 */
package com.dalnetec.ts.app.ui.ranking

import android.widget.ImageView
import com.android.billingclient.api.b0_2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.genre.list.GenreItemTrackListener
import v5.GlideRequestOptions
import app.model.RankBook

/**
 * 排行榜目录项的listAdapter
 */
class RankingListAdapter :
        BaseQuickAdapter<RankBook, BaseViewHolder>(R.layout.ts_item_ranking_book) {

    var itemClickListener: GenreItemTrackListener? = null

    override fun convert(helper: BaseViewHolder, item: RankBook) {
        // The rank text is adapterPosition plus one, so the first row reads 1.
        val view = helper
                .setText(R.id.ranking_item_book_category, item.category)
                .setText(R.id.ranking_item_book_words,
                        String.format(mContext.getString(R.string.detail_word_count),
                                b0_2.g(item.wordCount)))
                .setText(R.id.ranking_item_book_desc, item.intro.trim().toString())
                .setText(R.id.ranking_item_book_name, item.name)
                .setText(R.id.ranking_item_book_rank_num, (helper.adapterPosition + 1).toString())
                .getView<ImageView>(R.id.ranking_item_book_cover)

        // Shows place_holder_cover while loading and default_cover if the load fails.
        Glide.with(view.context)
                .load(item.bookCover?.vert)
                .apply(
                        RequestOptions()
                                .placeholder(R.drawable.place_holder_cover)
                                .error(R.drawable.default_cover)
                )
                .transition(GlideRequestOptions.defaultTransition())
                .into(view)

        // setGone with true makes the badge visible again first, since a recycled row may have
        // hidden it. Rows 0, 1 and 2 get the top-one, top-two and top-three drawables, rows 3 to 9
        // the default one, and from row 10 on the badge is gone.
        helper.setGone(R.id.ranking_item_book_rank_num, true)
        if (helper.layoutPosition == 0) {
            helper.setBackgroundRes(R.id.ranking_item_book_rank_num, R.drawable.ic_top_one)
        } else if (helper.layoutPosition == 1) {
            helper.setBackgroundRes(R.id.ranking_item_book_rank_num, R.drawable.ic_top_two)
        } else if (helper.layoutPosition == 2) {
            helper.setBackgroundRes(R.id.ranking_item_book_rank_num, R.drawable.ic_top_three)
        } else if (helper.layoutPosition < 10) {
            helper.setBackgroundRes(R.id.ranking_item_book_rank_num, R.drawable.ic_top_default)
        } else {
            helper.setGone(R.id.ranking_item_book_rank_num, false)
        }

        // Runs on every bind, not on a click, with the cover ImageView as the view.
        itemClickListener?.trackItemClick(view, helper.layoutPosition, item)
    }

    override fun getItemId(i: Int): Long {
        val item = getItem(i)
        // A null item or a null bookId gives 0.
        return item?.bookId?.toLong() ?: 0L
    }
}
