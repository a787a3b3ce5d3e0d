/*
 * Feeds the feedback form's image strip with two row kinds: type 0 shows a picked ItemImg and type
 * 1 is the add-image tile. The adapter starts holding only that addItem tile. The item listener
 * inserts picked images before it. Only type 0 rows get bound in convert; the tile needs nothing
 * beyond its layout.
 */
package com.dalnetec.ts.app.ui.setting.feedback.submit

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.ts.app.R

class SubmitFeedBackImgAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
    /**
     * The one add-tile instance; the item listener checks data for this exact object to see
     * whether the tile is still in the strip.
     */
    val addItem = SubmitMediaItem()

    init {
        addItemType(0, R.layout.cqsc_item_feed_back_img)//图片
        addItemType(1, R.layout.cqsc_item_feed_back_add)//添加图片
        addData(addItem)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            0 -> {
                // The cast throws ClassCastException if a type 0 row holds anything but an
                // ItemImg.
                item as ItemImg
                //移除
                helper.addOnClickListener(R.id.item_feed_back_img_remove)
                // Each image is decoded as a bitmap at 150 by 150, centre-cropped, with a
                // placeholder while loading and a cross-fade on arrival.
                val transitionOptions = BitmapTransitionOptions().crossFade()
                val request = Glide.with(mContext)
                    .asBitmap()
                    .load(item.mImgUri)
                request.apply(
                    RequestOptions().placeholder(R.drawable.bg_boxing_default_image)
                        .centerCrop()
                        .override(150, 150)
                ).transition(transitionOptions).into(
                    helper.getView<View>(R.id.item_feed_back_img) as ImageView
                )
            }
        }

    }
}
