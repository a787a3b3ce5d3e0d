/*
 * Fills one row of a topic's book list from a TopicBook, and holds no state of its own. Each row
 * gets a cover image, title, vote count, shelf label and icon, a subtitle and a star rating
 * derived from votes. The description is shown behind a leading quote icon. The data list is typed
 * Any, but both convert and getItemId cast to TopicBook, so only TopicBook items may be added. The
 * shelf group is registered as a child click target for the fragment's listeners.
 */
package com.dalnetec.ts.app.ui.booktopic.booktopiclist

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.billingclient.api.b0_2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import app.model.TopicBook

class TopicAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.topic_item,
    ArrayList()
) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // A non-TopicBook item throws ClassCastException here.
        val topicBook = item as TopicBook
        Glide.with(helper.itemView.context)
            .load(topicBook.cover?.vert)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .into(helper.getView<ImageView>(R.id.topic_item_cover))
        helper.setText(R.id.topic_item_title, topicBook.title)
            .setText(
                R.id.topic_item_rating_number,
                String.format(mContext.getString(R.string.detail_vote_number), b0_2.g(topicBook.voteCount))
            )
            .setText(
                R.id.topic_item_shelf_hint,
                if (topicBook.onShelf)
                    mContext.getString(R.string.detail_already_detail)
                else
                    mContext.getString(R.string.add_to_bookshelf)
            )
            .setText(
                R.id.topic_item_sub_title,
                String.format(
                    "%s \u00b7 %s \u00b7 %s",
                    topicBook.author,
                    String.format(mContext.getString(R.string.detail_word_count), b0_2.g(topicBook.wordCount)),
                    if (topicBook.status == 2)
                        mContext.getString(R.string.book_finished_briefness)
                    else
                        mContext.getString(R.string.book_publishing_briefness)
                )
            )
            .addOnClickListener(R.id.topic_item_shelf_group)
            .setBackgroundRes(R.id.topic_item_shelf_group,
                if (topicBook.onShelf) R.drawable.bg_topic_on_shelf else R.drawable.bg_topic_add_shelf)
            .setImageResource(R.id.topic_item_shelf_img,
                if (topicBook.onShelf) R.drawable.ic_topic_on_shelf else R.drawable.ic_topic_add_shelf)
        // Float division gives a base of three stars plus one star per 2000 votes: 1000 votes
        // gives 3.5, and 4000 votes gives 5.0.
        helper.getView<RatingBar>(R.id.topic_item_rating).rating =
            (3 + (topicBook.voteCount / 2000f))
        val desc = helper.getView<TextView>(R.id.topic_item_desc)
        val briefness = topicBook.description.trim()
        // The "logo" placeholder text is replaced by a quote icon in front of the description
        val descDrawable = SpannableString("logo")
        val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_quote)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            descDrawable.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 4,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Rows are recycled, so the text is cleared first; otherwise the appends below would pile
        // onto the previous row's description.
        desc.text = ""
        desc.append(descDrawable)
        desc.append(" $briefness")
    }

    override fun getItemId(position: Int): Long {
        // A position with no item yields id 0.
        val item = getItem(position) as TopicBook?
        val bookId = item?.id ?: 0
        return bookId.toLong()
    }
}
