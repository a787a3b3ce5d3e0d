/*
 * Binds one activity-center row per list item. Each item must be an ActAll. The image is loaded
 * through Glide with a placeholder, an error color and a crossfade. The value eventStatus == 1
 * counts as underway, and that one flag decides whether the image is greyscaled, which background
 * the status badge gets and whether the text is dark or grey. The status text separately tells 0
 * apart from all other non-underway values.
 */
package com.dalnetec.ts.app.ui.actcenter

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import app.model.ActAll
import app.book.dao.DateFormatUtil
import v5.GlideRequestOptions

class ActCenterAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ts_item_act_center) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // The adapter is typed Any, so an item of any other type throws ClassCastException here.
        val actAll = item as ActAll
        val actImg = helper.getView<AppCompatImageView>(R.id.act_img)
        // Only status 1 counts as underway. Status 0 and every other value get the greyscale
        // image, the end-style background and grey text.
        val isUnderway = actAll.eventStatus == 1
        val requestBuilder: RequestBuilder<Drawable> =
            Glide.with(helper.itemView.context)
                .load(actAll.image)
                .placeholder(R.color.placeholder_color)
                .error(R.color.placeholder_color)
                .transition(GlideRequestOptions.crossFade())
        // Both branches share one request builder; the greyscale transform is added only for items
        // that are not underway.
        if (!isUnderway) {
            requestBuilder.transform(GrayscaleTransformation()).into(actImg)
        } else {
            requestBuilder.into(actImg)
        }
        // The date range joins two yyyy.MM.dd strings with a hyphen. Times are multiplied by
        // 1000L, turning seconds into a Long count of milliseconds (for example 5 becomes 5000).
        // Underway rows use #333333 for the title and description and #666666 for the time. Other
        // rows use #999999 for all three.
        helper.setText(R.id.act_title, actAll.eventName)
            .setText(R.id.act_desc, actAll.eventDesc)
            .setText(
                R.id.act_time,
                DateFormatUtil.format(actAll.activeTime * 1000L, "yyyy.MM.dd") + "-" + DateFormatUtil.format(
                    actAll.expiryTime * 1000L,
                    "yyyy.MM.dd"
                )
            )
            .setText(
                R.id.act_progress, when {
                    // The order matters: underway is checked first, then 0 gets the start text,
                    // and any other status falls through to the end text.
                    isUnderway -> mContext.getString(R.string.act_center_state_underway)
                    actAll.eventStatus == 0 -> mContext.getString(R.string.act_center_state_start)
                    else -> mContext.getString(R.string.act_center_state_end)
                }
            )
            .setBackgroundRes(
                R.id.act_progress_group,
                if (isUnderway) R.drawable.bg_act_list_state
                else R.drawable.bg_act_list_state_end
            )
            .setTextColor(
                R.id.act_title,
                Color.parseColor(if (isUnderway) "#333333" else "#999999")
            )
            .setTextColor(
                R.id.act_desc,
                Color.parseColor(if (isUnderway) "#333333" else "#999999")
            )
            .setTextColor(
                R.id.act_time,
                Color.parseColor(if (isUnderway) "#666666" else "#999999")
            )
            .setGone(
                R.id.act_progress_fire,
                actAll.fireStatus == 1
            )
    }
}
