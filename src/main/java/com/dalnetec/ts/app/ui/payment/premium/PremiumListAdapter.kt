/*
 * Binds each PremiumDetail to an item_premium_book row. convert fills the texts, shows the
 * dedicated panel only when a description exists, and picks one of four looks from remain, coin
 * and status. Each look sets the colours, button visibility and cover, so a recycled holder shows
 * no styling from an earlier item. getItemId maps each row to its item id.
 */
package com.dalnetec.ts.app.ui.payment.premium

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import app.model.PremiumDetail
import app.book.dao.DateFormatUtil

class PremiumListAdapter : BaseQuickAdapter<PremiumDetail, BaseViewHolder>(R.layout.item_premium_book) {

    override fun convert(helper: BaseViewHolder, item: PremiumDetail) {
        // Times are scaled by 1000, from seconds to milliseconds, before formatting: 1,700,000,000
        // becomes 1,700,000,000,000, and the Long literal keeps the product from overflowing Int.
        helper.setText(R.id.item_premium_title, item.type)
            .setText(R.id.item_premium_period, String.format(mContext.getString(R.string.premium_list_deadline_hint), DateFormatUtil.formatDate(item.endTime * 1000L, "yyyy-MM-dd HH:mm:ss")))
            .setText(R.id.item_premium_create_time, String.format(mContext.getString(R.string.premium_list_giving_time_hint), DateFormatUtil.formatDate(item.createTime * 1000L, "yyyy-MM-dd HH:mm:ss")))
            .setText(R.id.item_premium_num, String.format("+%s", item.coin))
        //专属会员布局
        val desc = item.desc
        // An empty description hides both the divider and the dedicated panel; the desc and button
        // texts are still set, just not shown.
        val dedicatedVisible = desc.isNotEmpty()
        // setGone shows the view when the flag is true and sets GONE otherwise; addOnClickListener
        // routes the button's taps to the adapter's item-child click listener.
        helper.setGone(R.id.vw_dedicated_premium_divider, dedicatedVisible)
            .setGone(R.id.lyt_dedicated_premium_panel, dedicatedVisible)
            .setText(R.id.tv_dedicated_premium_desc, desc)
            .setText(R.id.btn_dedicated_premium, item.buttonText)
            .addOnClickListener(R.id.btn_dedicated_premium)

        // With coin 50: remain 50 and status 1 is unused, remain 20 and status 1 is in use, remain
        // 20 with another status is expired, and remain 0 or less is used up.
        val remain = item.remain
        if (remain > 0) {
            if (item.status == 1) {
                if (remain == item.coin) {
                    helper.setBackgroundColor(R.id.vw_top_decoration, Color.parseColor("#99CC9E"))
                    helper.setBackgroundRes(R.id.item_premium_status, R.drawable.bg_premium_status_tsyq)
                    // The label is made INVISIBLE, keeping its space, while the button stays
                    // shown; the status text is left unset in this case.
                    helper.setVisible(R.id.item_premium_status, false)
                    helper.setVisible(R.id.btn_dedicated_premium, true)
                    helper.setTextColor(R.id.item_premium_title, ContextCompat.getColor(mContext, R.color.colorAccent))
                    helper.setTextColor(R.id.item_premium_num, ContextCompat.getColor(mContext, R.color.colorAccent))
                    helper.setTextColor(R.id.item_premium_unit, ContextCompat.getColor(mContext, R.color.colorAccent))
                    helper.setImageDrawable(R.id.item_premium_cover_bg, ContextCompat.getDrawable(mContext, R.drawable.img_premium_cover_bg))
                } else {
                    // Partly spent coins get the same green styling as unused ones, but the in-use
                    // label is shown.
                    helper.setBackgroundColor(R.id.vw_top_decoration, Color.parseColor("#99CC9E"))
                    helper.setText(R.id.item_premium_status, R.string.premium_list_giving_status_in_use)
                    helper.setBackgroundRes(R.id.item_premium_status, R.drawable.bg_premium_status_in_use_tsyq)
                    helper.setVisible(R.id.item_premium_status, true)
                    helper.setVisible(R.id.btn_dedicated_premium, true)
                    helper.setTextColor(R.id.item_premium_title, ContextCompat.getColor(mContext, R.color.colorAccent))
                    helper.setTextColor(R.id.item_premium_num, ContextCompat.getColor(mContext, R.color.colorAccent))
                    helper.setTextColor(R.id.item_premium_unit, ContextCompat.getColor(mContext, R.color.colorAccent))
                    helper.setImageDrawable(R.id.item_premium_cover_bg, ContextCompat.getDrawable(mContext, R.drawable.img_premium_cover_bg))
                }
            } else {
                // Coins remain but status is not 1: grey styling, the expired label, a hidden
                // button and the expired cover.
                helper.setBackgroundColor(R.id.vw_top_decoration, Color.parseColor("#C0C0C0"))
                helper.setBackgroundRes(R.id.item_premium_status, R.drawable.bg_premium_status_tsyq)
                helper.setText(R.id.item_premium_status, R.string.premium_list_giving_status_expired)
                helper.setVisible(R.id.item_premium_status, true)
                helper.setVisible(R.id.btn_dedicated_premium, false)
                helper.setTextColor(R.id.item_premium_title, Color.parseColor("#999999"))
                helper.setTextColor(R.id.item_premium_num, Color.parseColor("#A4A4A4"))
                helper.setTextColor(R.id.item_premium_unit, Color.parseColor("#A4A4A4"))
                helper.setImageDrawable(R.id.item_premium_cover_bg, ContextCompat.getDrawable(mContext, R.drawable.img_premium_cover_bg_expired))
            }
        } else {
            // No coins left, whatever the status: the same grey styling as the expired case, with
            // the used label.
            helper.setBackgroundColor(R.id.vw_top_decoration, Color.parseColor("#C0C0C0"))
            helper.setBackgroundRes(R.id.item_premium_status, R.drawable.bg_premium_status_tsyq)
            helper.setText(R.id.item_premium_status, R.string.premium_list_giving_status_used)
            helper.setVisible(R.id.item_premium_status, true)
            helper.setVisible(R.id.btn_dedicated_premium, false)
            helper.setTextColor(R.id.item_premium_title, Color.parseColor("#999999"))
            helper.setTextColor(R.id.item_premium_num, Color.parseColor("#A4A4A4"))
            helper.setTextColor(R.id.item_premium_unit, Color.parseColor("#A4A4A4"))
            helper.setImageDrawable(R.id.item_premium_cover_bg, ContextCompat.getDrawable(mContext, R.drawable.img_premium_cover_bg_expired))
        }
    }

    /**
     * Uses the item's id as the row id, and 0 when getItem finds no item at that position.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id?.toLong() ?: 0L
}
