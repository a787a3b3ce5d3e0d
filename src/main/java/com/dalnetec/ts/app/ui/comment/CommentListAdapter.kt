/*
 * Binds each Comment to an item_comment row showing avatar, name, relative time, good and top
 * tags, HTML content, optional chapter title, the like button and the first reply. The like button
 * only gets a child click registration here, so what a tap does is left to the adapter's child
 * click listener.
 */
package com.dalnetec.ts.app.ui.comment

import android.text.Html
import android.text.format.DateUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import de.hdodenhof.circleimageview.CircleImageView
import model.Comment
import kotlin.math.max
import elritix.io.component.widget.IconTextView

class CommentListAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_comment) {

    override fun convert(holder: BaseViewHolder, item: Comment) {
        val replates = item.replies
        with(holder.getView<CircleImageView>(R.id.comment_item_avatar)) {
            com.bumptech.glide.Glide.with(context)
                    .load(item.avatar)
                    .apply(androidx.work.impl.f0_2.f(R.drawable.img_sign_user).error(R.drawable.img_sign_user))
                    .into(this)
        }

        holder.setText(R.id.comment_item_name, item.userName)
                .setText(R.id.comment_item_time, DateUtils.getRelativeTimeSpanString(item.time * 1000L, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS))
                .setGone(R.id.comment_item_good_tag, item.goodStatus == 1)
                .setGone(R.id.comment_item_top_tag, item.topStatus == 1)
                .addOnClickListener(R.id.comment_item_like)
                .setText(R.id.comment_item_content, Html.fromHtml(item.content))

        holder.getView<TextView>(R.id.comment_item_chapter_name).apply {
            val chapter = item.chapter
            if (chapter != null) {
                holder.setGone(R.id.comment_item_chapter_name, true)
                // The chapter title appears in parentheses, e.g. "(Chapter 3)".
                text = String.format("(%s)", chapter.title)
            } else {
                holder.setGone(R.id.comment_item_chapter_name, false)
            }
        }
        with(holder.getView<IconTextView>(R.id.comment_item_like)) {
            val isLike = item.likeStatus == 1
            if (isLike) {
                setIcon(R.drawable.ic_comment_like_fill)
                // A liked comment shows at least 1 even when the count is still 0, e.g. max(0, 1)
                // = 1.
                setText(max(item.likeCount, 1).toString())
            } else {
                setIcon(R.drawable.ic_comment_like)
                setText(item.likeCount.toString())
            }
            // Once liked, the button is disabled, so the row cannot send a second like.
            isEnabled = !isLike
        }
        // The reply block shows only for a non-empty list, and then only the first reply, labelled
        // with the detail_author string rather than a user name.
        val hasReplay = replates != null && replates.isNotEmpty()
        holder.setGone(R.id.comment_item_replay, hasReplay)
        if (hasReplay) {
            val first = replates?.first()
            holder.setText(R.id.comment_item_replay_user_name, mContext.getString(R.string.detail_author))
                    .setText(R.id.comment_item_replay_content, first?.content)
        }
    }
}

/** The reader's like on the comment (1 = liked) and its like count, as the row shows them. */
private val Comment.likeStatus: Int get() = voteState
private val Comment.likeCount: Int get() = voteCount
