/*
 * Binds the daily sign-in strip, where each WelfareSignItem row shows its premium and a day
 * caption. Its icon is chosen from the item's status, its icon URL and its position in the list.
 * Connector dots show or hide depending on whether the row is first, last or in between.
 */
package com.dalnetec.ts.app.ui.welfare

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import v5.GlideRequestOptions
import app.model.WelfareSignItem

@Suppress("MagicNumber")
class WelfareSignAdapter : BaseQuickAdapter<WelfareSignItem, BaseViewHolder>(R.layout.item_welfare_sign) {
    override fun convert(helper: BaseViewHolder, item: WelfareSignItem) {
        // The title is the premium after a plus sign, so finalPremium 10 gives +10. The caption
        // fills welfare_sign_item_hint with signedDay.
        helper.setText(R.id.item_welfare_sign_title, "+" + item.finalPremium)
            .setText(R.id.item_welfare_sign_desc, mContext.getString(R.string.welfare_sign_item_hint).format(item.signedDay))
        // Only the status signed uses the signed artwork with the plain dot; every other status
        // gets the red dot.
        when (item.status) {
            "signed" -> {
                helper.setImageResource(R.id.item_welfare_sign_icon, R.drawable.bg_welfare_sign_signed)
                    .setImageResource(R.id.item_welfare_sign_dot, R.drawable.ic_welfare_progress_dot)
            }
            else -> {
                val path = item.iconUrl
                // An unsigned day with an icon URL loads that image with Glide. Without a URL, the
                // last row gets the reward artwork and earlier rows get the unsigned artwork.
                if (path.isNotEmpty()) {
                    helper.setImageResource(R.id.item_welfare_sign_dot, R.drawable.ic_welfare_progress_dot_red)
                    Glide.with(mContext).load(path)
                        .apply(GlideRequestOptions.defaultOptions())
                        .into(helper.getView(R.id.item_welfare_sign_icon) as ImageView)
                } else {
                    when (helper.layoutPosition) {
                        data.size - 1 -> {
                            helper.setImageResource(R.id.item_welfare_sign_icon, R.drawable.bg_welfare_sign_reward)
                                .setImageResource(R.id.item_welfare_sign_dot, R.drawable.ic_welfare_progress_dot_red)
                        }
                        else -> {
                            helper.setImageResource(R.id.item_welfare_sign_icon, R.drawable.bg_welfare_sign_unsign)
                                .setImageResource(R.id.item_welfare_sign_dot, R.drawable.ic_welfare_progress_dot_red)
                        }
                    }
                }
            }
        }

        // setGone(id, true) shows a view. The last row shows only the start connector, the first
        // shows only the end one, and middle rows show both. With a single item, position 0 equals
        // data.size - 1, so the first case wins and only the start connector shows.
        when (helper.layoutPosition) {
            data.size - 1 -> {
                helper.setGone(R.id.item_welfare_sign_dot_start, true)
                helper.setGone(R.id.item_welfare_sign_dot_end, false)
            }
            0 -> {
                helper.setGone(R.id.item_welfare_sign_dot_end, true)
                helper.setGone(R.id.item_welfare_sign_dot_start, false)
            }
            else -> {
                helper.setGone(R.id.item_welfare_sign_dot_start, true)
                helper.setGone(R.id.item_welfare_sign_dot_end, true)
            }
        }
    }
}
