/*
 * Binds coupon cards into a sectioned RecyclerView list that mixes header rows and coupon rows.
 * For a coupon row, convert fills in the shared text, expansion state and click targets, then
 * styles the row by the card's numeric status. For a header row, convertHead picks the title and
 * indicator colour and sets the title's margins. The adapter starts with an empty list, and click
 * handling for the registered child views happens wherever the adapter's child-click listener is
 * set.
 */
package com.dalnetec.ts.app.ui.coupon

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.billing.ToastUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import app.model.CouponCard as BenefitsCard
import app.book.dao.DateFormatUtil
import java.util.ArrayList

/**
 * The first layout is used for coupon rows and the second for section headers. The backing list
 * starts empty, so rows appear only after data is supplied to the adapter.
 */
class CouponListAdapter : BaseSectionQuickAdapter<CouponViewModel.Record, BaseViewHolder>(
    R.layout.coupon_list_item,
    R.layout.coupon_list_type_title,
    ArrayList()
) {
    public override fun convert(helper: BaseViewHolder, record: CouponViewModel.Record) {
        // Records are assumed to carry a coupon card in t. If any other object is there, the cast
        // throws.
        val card: BenefitsCard = record.t as BenefitsCard
        // In this library's BaseViewHolder, setGone(id, flag) shows the view when the flag is true
        // and removes it from layout when false. So the full description appears only when
        // expanded, and the reminder appears only when hideRemind is false. The arrow image
        // follows the same expanded flag.
        helper.setText(
                R.id.coupon_name,
                card.name
            ).setText(R.id.coupon_short_desc, card.shortDesc)
            .setText(R.id.coupon_desc, card.desc)
            .setGone(R.id.coupon_desc, card.expanded)
            .setGone(R.id.coupon_remind, !card.hideRemind)
            .setImageResource(
                R.id.coupon_instructions_img,
                if (card.expanded) R.drawable.ic_arrow_top else R.drawable.ic_arrow_bottom
            )
            .addOnClickListener(R.id.coupon_instructions_group)
            .addOnClickListener(R.id.action_use)
            .addOnClickListener(R.id.action_using)

        // Times are stored in seconds and multiplied by 1000 before formatting. For example, an
        // endTime of 60 becomes 60000 ms.
        val endTime: Long = card.endTime
        // Style the item according to the coupon's status.
        when (card.status) {
            // Each status branch sets the visibility of all four action views. A recycled holder
            // therefore never keeps a button from a previous status. Status values outside 1 to 4
            // get no styling from this block.
            1 -> {
                // Status 1 shows the end time down to minutes and exposes only action_use.
                helper.setBackgroundColor(R.id.decoration, Color.parseColor("#68AAA1"))
                    .setTextColor(R.id.coupon_name, Color.parseColor("#68AAA1"))
                    .setTextColor(R.id.coupon_instructions, Color.parseColor("#999999"))
                    .setTextColor(R.id.coupon_short_desc, Color.parseColor("#666666"))
                    .setTextColor(R.id.coupon_time, Color.parseColor("#999999"))
                    .setText(
                        R.id.coupon_time,
                        String.format(
                            mContext.getString(R.string.coupon_list_item_use_end_time),
                            DateFormatUtil.formatDate(endTime * 1000, "yyyy-MM-dd HH:mm")
                        )
                    )
                    .setText(R.id.action_use, R.string.coupon_list_item_using_button_text)
                    .setVisible(R.id.action_use, true)
                    .setVisible(R.id.action_using, false)
                    .setVisible(R.id.action_lose, false)
                    .setVisible(R.id.action_used, false)
            }
            // Status 2 uses the theme accent colour and shows only the end date.
            2 -> {
                // action_using shows card.actionText, and it is visible only when both actionText
                // and actionHint are non-empty. For example, text "Open" with an empty hint hides
                // the button.
                helper.setBackgroundColor(
                        R.id.decoration,
                        ContextCompat.getColor(mContext, R.color.colorAccent)
                    )
                    .setTextColor(
                        R.id.coupon_name,
                        ContextCompat.getColor(mContext, R.color.colorAccent)
                    )
                    .setTextColor(R.id.coupon_instructions, Color.parseColor("#999999"))
                    .setTextColor(R.id.coupon_short_desc, Color.parseColor("#666666"))
                    .setTextColor(R.id.coupon_time, Color.parseColor("#999999"))
                    .setText(
                        R.id.coupon_time, String.format(
                            mContext.getString(R.string.coupon_time_format),
                            DateFormatUtil.formatDate(endTime * 1000, "yyyy-MM-dd")
                        )
                    )
                    .setText(R.id.action_using, card.actionText)
                    .setVisible(R.id.action_use, false)
                    .setVisible(
                        R.id.action_using,
                        card.actionText.length > 0 && card.actionHint.length > 0
                    )
                    .setVisible(R.id.action_lose, false)
                    .setVisible(R.id.action_used, false)
            }
            // Statuses 3 and 4 render in the same grey and show a start-to-end date range. They
            // differ only in which end-state button is shown.
            3 -> {
                val startTime: Long = card.startTime
                // This branch hides coupon_remind again. That overrides the earlier
                // hideRemind-based setting for this status.
                helper.setBackgroundColor(R.id.decoration, Color.parseColor("#A4A4A4"))
                    .setTextColor(R.id.coupon_name, Color.parseColor("#A4A4A4"))
                    .setTextColor(R.id.coupon_instructions, Color.parseColor("#A4A4A4"))
                    .setTextColor(R.id.coupon_short_desc, Color.parseColor("#A4A4A4"))
                    .setTextColor(R.id.coupon_time, Color.parseColor("#A4A4A4"))
                    .setText(
                        R.id.coupon_time,
                        String.format(
                            mContext.getString(R.string.coupon_list_item_used_end_time),
                            DateFormatUtil.formatDate(startTime * 1000, "yyyy-MM-dd"),
                            DateFormatUtil.formatDate(endTime * 1000, "yyyy-MM-dd")
                        )
                    )
                    .setText(R.id.action_lose, R.string.coupon_list_item_lose_button_text)
                    .setVisible(R.id.action_use, false)
                    .setVisible(R.id.action_using, false)
                    .setVisible(R.id.action_lose, true)
                    .setVisible(R.id.action_used, false)
                    .setVisible(R.id.coupon_remind, false)
            }
            // Status 4 matches status 3 except that action_used is shown instead of action_lose.
            4 -> {
                val startTime: Long = card.startTime
                helper.setBackgroundColor(R.id.decoration, Color.parseColor("#A4A4A4"))
                    .setTextColor(R.id.coupon_name, Color.parseColor("#A4A4A4"))
                    .setTextColor(R.id.coupon_instructions, Color.parseColor("#A4A4A4"))
                    .setTextColor(R.id.coupon_short_desc, Color.parseColor("#A4A4A4"))
                    .setTextColor(R.id.coupon_time, Color.parseColor("#A4A4A4"))
                    .setText(
                        R.id.coupon_time,
                        String.format(
                            mContext.getString(R.string.coupon_list_item_used_end_time),
                            DateFormatUtil.formatDate(startTime * 1000, "yyyy-MM-dd"),
                            DateFormatUtil.formatDate(endTime * 1000, "yyyy-MM-dd")
                        )
                    )
                    .setText(R.id.action_used, R.string.coupon_list_item_used_button_text)
                    .setVisible(R.id.action_use, false)
                    .setVisible(R.id.action_using, false)
                    .setVisible(R.id.action_lose, false)
                    .setVisible(R.id.action_used, true)
                    .setVisible(R.id.coupon_remind, false)
            }
        }
    }

    public override fun convertHead(helper: BaseViewHolder, record: CouponViewModel.Record) {
        // The header value is compared as the string "0". Any other value, including null, takes
        // the else branch.
        if ("0" == record.header) {
            // This uses the same accent colour that status 2 rows use.
            helper.setText(R.id.title, R.string.coupon_item_title_using)
                .setBackgroundColor(
                    R.id.indicator,
                    ContextCompat.getColor(mContext, R.color.colorAccent)
                )
        } else {
            // This uses the same #68AAA1 colour that status 1 rows use.
            helper.setText(R.id.title, R.string.coupon_item_title_unuse)
                .setBackgroundColor(R.id.indicator, Color.parseColor("#68AAA1"))
        }
        // The title's layout params are cast to MarginLayoutParams. This cast fails if the title's
        // parent layout does not supply margin params.
        val lp: ViewGroup.MarginLayoutParams =
            helper.getView<TextView>(R.id.title).getLayoutParams() as ViewGroup.MarginLayoutParams
        // The left margin is 7 dp. The top margin is 4 dp for the header at adapter position 0 and
        // 8 dp for every other header, with each value passed through ToastUtils.dpToPx.
        lp.setMargins(
            ToastUtils.dpToPx(7),
            ToastUtils.dpToPx(if (helper.getAdapterPosition() == 0) 4 else 8), 0, 0
        )
    }
}
