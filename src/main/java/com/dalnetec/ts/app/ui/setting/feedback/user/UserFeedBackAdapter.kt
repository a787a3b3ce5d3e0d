/*
 * Binds the user's feedback threads into list rows: nickname, time, text, like count, an optional
 * type label, a circular avatar and up to four images. Each bind first hides all four image views.
 * Then loadImage makes visible only those it fills, so a recycled row shows none of its earlier
 * images. getItemId gives each row its feedId.
 */
package com.dalnetec.ts.app.ui.setting.feedback.user

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import app.model.FeedItem
import app.model.Image
import v5.GlideRequestOptions
import w5.GlideOptionKeys

class UserFeedBackAdapter : BaseQuickAdapter<FeedItem, BaseViewHolder>(R.layout.cqsc_item_user_feed_back) {
    override fun convert(helper: BaseViewHolder, item: FeedItem) {
        // setGone's flag means visible. So the type label shows only when feedTypeContent is
        // non-empty, and the tips group shows only when liked is true.
        helper.setText(R.id.user_feed_nick, item.userNick)
            .setText(R.id.user_feed_time, item.feedPubtime)
            .setText(R.id.user_feed_content, item.feedContent)
            .setText(R.id.user_feed_back_num, item.likeCount.toString())

            .setGone(R.id.user_feed_back_type, item.feedTypeContent.isNotEmpty())
            .setText(R.id.user_feed_back_type, item.feedTypeContent)
        //图片代码开始
            .setGone(R.id.user_feed_img_one, false)
            .setGone(R.id.user_feed_img_two, false)
            .setGone(R.id.user_feed_img_three, false)
            .setGone(R.id.user_feed_img_four, false)
        //隐藏点赞标签
            .setGone(R.id.user_feed_tips_group, item.liked)

            .addOnClickListener(R.id.img_group)
        // The avatar uses the same default drawable while loading and on error, and the request
        // sets GlideOptionKeys.FLAG to true.
        Glide.with(mContext).load(item.userAvatar).apply(
            RequestOptions().placeholder(R.drawable.yl_img_sign_user)
                .error(R.drawable.yl_img_sign_user)
                .circleCrop()
                .set(GlideOptionKeys.FLAG, true)
        ).into(helper.getView<View>(R.id.user_feed_avatar) as ImageView)
        val moreSings =
           item.feedImages
        // A null or empty image list hides img_group entirely. Otherwise the group shows, and the
        // first four images fill the four slots in order; a fifth or later image is skipped by the
        // else branch.
        if (moreSings != null && moreSings.isNotEmpty()) {
            helper.setGone(R.id.img_group, true)
            var index = 0
            for (imgString in moreSings) {
                when (index++) {
                    0 -> {
                        loadImage(helper.getView<View>(R.id.user_feed_img_one) as AppCompatImageView,imgString)
                    }

                    1 -> {
                        loadImage(helper.getView<View>(R.id.user_feed_img_two) as AppCompatImageView,imgString)
                    }
                    2 -> {
                        loadImage(helper.getView<View>(R.id.user_feed_img_three) as AppCompatImageView,imgString)
                    }
                    3 -> {
                        loadImage(helper.getView<View>(R.id.user_feed_img_four) as AppCompatImageView,imgString)
                    }
                    else -> {
                    }
                }

            }
        } else {
        //隐藏显示
            helper.setGone(R.id.img_group, false)
            //不显示图片
        }

    }

    private  fun loadImage(view: AppCompatImageView,model:Image){
        view.visibility = View.VISIBLE
        // Loads model.vert, falling back to model.horz only when vert is null.
        Glide.with(view).load(model.vert ?: model.horz).transition(
            GlideRequestOptions.defaultTransition()
        ).into(view)

    }
    override fun getItemId(i: Int): Long {
        val item = getItem(i)
        // A position with no item yields id 0.
        return if (item !=null) item.feedId.toLong() else 0L
    }


}
