/*
 * Fills the detail header from a loaded Book and keeps the book on the activity. Text fields come
 * from string templates, the cover is loaded by Glide, and the tag row is rebuilt from a delimited
 * tags string. The tag row is cleared and refilled only when tags are non-empty.
 */
package com.dalnetec.ts.app.ui.bookdetail

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.android.billingclient.api.b0_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.ts.app.R
import app.model.Book
import app.billing.ToastUtils

/**
 * Stores the book in receiver.book, which the comment, index and chapter-button actions
 * read later.
 */
class BookDetailSetupBook(private val receiver: BookDetailActivity) : (Book) -> Unit {
    override fun invoke(book: Book) {
        receiver.book = book
        receiver.titleView.text = book.name
        // Status 2 shows the finished label, and any other value shows the publishing label.
        val category = if (book.status == 2) {
            receiver.getString(R.string.book_finished)
        } else {
            receiver.getString(R.string.book_publishing)
        }
        receiver.categoryView.text = "${book.categoryName} | $category"


        // Unknown or missing age classes still get the 18+ icon, but their warning text is empty.
        val ageIcon = ContextCompat.getDrawable(receiver, when (book.ageClass) {
            "10+" -> R.drawable.ic_age_class_10
            "13+" -> R.drawable.ic_age_class_13
            "17+" -> R.drawable.ic_age_class_17
            "18+" -> R.drawable.ic_age_class_18
            else -> R.drawable.ic_age_class_18
        })

        val ageText = when (book.ageClass) {
            "10+" -> receiver.getString(R.string.age_warning_10)
            "13+" -> receiver.getString(R.string.age_warning_13)
            "17+" -> receiver.getString(R.string.age_warning_17)
            "18+" -> receiver.getString(R.string.age_warning_18)
            else -> ""
        }

        receiver.ageWarnView.text = ageText
        receiver.ageWarnIconView.apply {
            // Visibility follows the text, not the icon, so an unrecognised age class hides the
            // icon even though a drawable is set.
            visibility = if (ageText.isBlank()) View.GONE else View.VISIBLE
        }.setImageDrawable(ageIcon)

        // The placeholder cover shows while loading, and default_cover shows if the load fails.
        Glide.with(receiver).load(book.cover?.vert).apply(
            RequestOptions
                .placeholderOf(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
        ).transition(
            DrawableTransitionOptions.withCrossFade(300)
        ).into(receiver.coverView)
        receiver.ratingNumberView.text =
            "|  " + receiver.getString(R.string.detail_vote_number).format(b0_2.g(book.voteNumber))
        // The rating is derived from votes, not from scores. For example, 1000 votes gives
        // 1000/2000 + 3 = 3.5, and 4000 votes gives 5.0. Larger counts go above 5, where the
        // result depends on the rating view's maximum.
        receiver.ratingView.rating = (book.voteNumber / 2000f) + 3

        receiver.textNumView.text = String.format(
            receiver.getString(R.string.detail_status_word_count),
            b0_2.g(book.wordCount)
        )

        receiver.authorView.text = String.format(
            receiver.getString(R.string.detail_book_author),
            book.authorName
        )

        if (book.status == 2) {
            receiver.latestChapterView.text = String.format(
                receiver.getString(R.string.detail_complete_and_count), book.chapterCount
            )
        } else {
            receiver.latestChapterView.text = String.format(
                receiver.getString(R.string.detail_update_progress),
                book.latestChapterTitle
            )
        }
        // Only an empty intro gets the fallback text, so a whitespace-only intro trims to blank
        // text.
        receiver.descView.text = if (book.intro.isEmpty()) {
            receiver.getString(R.string.detail_no_intro)
        } else {
            book.intro.trim()
        }
        val tags = book.tags
        if (tags.isNotEmpty()) {
            // Splits on ASCII comma, fullwidth comma or any whitespace. For example, "romance,
            // ceo" yields "romance", "" and "ceo".
            val splitTags = tags.split("[,\uff0c\\s]".toRegex())
            receiver.tagsView.apply {
                // Clearing first stops a repeated book emission from duplicating chips.
                removeAllViews()
                visibility = View.VISIBLE
            }
            // Drops the empty pieces left by adjacent separators, such as a comma followed by a
            // space.
            splitTags.filter { it.isNotEmpty() }.forEach { tag ->
                receiver.tagsView.addView(TextView(receiver).apply {
                    // The padding is 13dp horizontally and 2dp vertically, converted to pixels.
                    setPadding(
                        ToastUtils.dpToPx(13f).toInt(), ToastUtils.dpToPx(2f).toInt(),
                        ToastUtils.dpToPx(13f).toInt(), ToastUtils.dpToPx(2f).toInt()
                    )
                    setBackgroundResource(R.drawable.bg_detail_tag)
                    setTextColor(Color.parseColor("#999999"))
                    layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    text = tag
                    textSize = 12f
                })
            }
        }
    }
}
