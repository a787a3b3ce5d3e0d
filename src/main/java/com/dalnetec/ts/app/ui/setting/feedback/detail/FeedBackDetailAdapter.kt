/*
 * Binds each feedback detail row: the user's nickname, time, text, avatar and up to four images,
 * then the optional reply with up to four images of its own. Every image view is hidden first and
 * shown again only by loadImage, so a recycled row never shows images left over from the row bound
 * before it. Taps on the two image groups are reported through the adapter's child click listener.
 */
package com.dalnetec.ts.app.ui.setting.feedback.detail

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.work.impl.f0_2
import app.model.FeedDetail
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import feedback.FeedDetailReply
import v5.GlideRequestOptions
import imageoption.GlideOptionKeys

class FeedBackDetailAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.cqsc_item_feed_detail) {

    /**
     * Every row is treated as a FeedDetail; an item of any other type throws ClassCastException at
     * the cast below.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        val feedDetail: FeedDetail = item as FeedDetail
        val feed = feedDetail.feed
        // setGone(id, false) removes a view from the layout, while setVisible keeps its space. The
        // avatar shows only in the row at adapter position 0.
        helper.setText(R.id.user_feed_nick, feed?.userNick)
            .setText(R.id.user_feed_time, feed?.feedPubtime)
            .setText(R.id.user_feed_content, feed?.feedContent)
            .setGone(R.id.user_feed_img_one, false)
            .setGone(R.id.user_feed_img_two, false)
            .setGone(R.id.user_feed_img_three, false)
            .setGone(R.id.user_feed_img_four, false)
            .setGone(R.id.reply_feed_img_one, false)
            .setGone(R.id.reply_feed_img_two, false)
            .setGone(R.id.reply_feed_img_three, false)
            .setGone(R.id.reply_feed_img_four, false)
            .setVisible(R.id.user_feed_avatar, helper.adapterPosition == 0)
            .addOnClickListener(R.id.img_group)
            .addOnClickListener(R.id.reply_img_group)
        // Loads the avatar cropped to a circle and falls back to the default user drawable if the
        // load fails.
        Glide.with(mContext).load(feed?.userAvatar).apply(f0_2.f(R.drawable.yl_img_sign_user).error(R.drawable.yl_img_sign_user).circleCrop().set(GlideOptionKeys.booleanOption, true)).into(helper.getView<ImageView>(R.id.user_feed_avatar))
        //  user feed
        if (feed?.feedImages.isNullOrEmpty()) {
            helper.setGone(R.id.img_group, false)
        } else {
            helper.setGone(R.id.img_group, true)
            // Each image uses its vert URL, then horz, then an empty string; e.g. vert null and
            // horz "a.jpg" gives "a.jpg". Only indexes 0 to 3 have a view, so a fifth image and
            // any after it are dropped.
            feed?.feedImages?.map { it.vert ?: it.horz.orEmpty() }?.forEachIndexed { index: Int, url: String ->
                when (index) {
                    0 -> loadImage(
                        helper.getView<AppCompatImageView>(R.id.user_feed_img_one),
                        url
                    )

                    1 -> loadImage(
                        helper.getView<AppCompatImageView>(R.id.user_feed_img_two),
                        url
                    )

                    2 -> loadImage(
                        helper.getView<AppCompatImageView>(R.id.user_feed_img_three),
                        url
                    )

                    3 -> loadImage(
                        helper.getView<AppCompatImageView>(R.id.user_feed_img_four),
                        url
                    )
                }
            }
        }

        //  feed reply
        val reply: FeedDetailReply? = feedDetail.reply
        // The reply's time and content are cast to String and its images to List<String>; a value
        // of another type throws at the cast.
        if (reply != null) {
            helper.setGone(R.id.reply_group, true)
                .setText(R.id.reply_time, reply.time as String)
                .setText(R.id.reply_content, reply.content as String)
            val images: List<String>? = reply.images as List<String>?
            if (!images.isNullOrEmpty()) {
                helper.setGone(R.id.reply_img_group, true)
                images.forEachIndexed { index, url ->
                    when (index) {
                        0 -> loadImage(
                            helper.getView<AppCompatImageView>(R.id.reply_feed_img_one),
                            url
                        )

                        1 -> loadImage(
                            helper.getView<AppCompatImageView>(R.id.reply_feed_img_two),
                            url
                        )

                        2 -> loadImage(
                            helper.getView<AppCompatImageView>(R.id.reply_feed_img_three),
                            url
                        )

                        3 -> loadImage(
                            helper.getView<AppCompatImageView>(R.id.reply_feed_img_four),
                            url
                        )
                    }
                }
            } else {
                helper.setGone(R.id.reply_img_group, false)
            }
        } else {
            helper.setGone(R.id.reply_group, false)
                .setGone(R.id.reply_img_group, false)
        }
    }

    companion object {

        /**
         * Makes the view visible before the load starts, which undoes the hiding at the start of
         * convert. Glide ties the request to the lifecycle of the view's host.
         */
        fun loadImage(imageView: AppCompatImageView, url: String?) {
            imageView.setVisibility(View.VISIBLE)
            Glide.with(imageView).load(url).apply(GlideRequestOptions.create()).into(imageView)
        }
    }
}
