/*
 * Binds a RecyclerView list that mixes section titles with two kinds of reward task rows. Each row
 * is wrapped in a small MultiItemEntity class, and its getItemType picks the layout registered in
 * init. convert dispatches on the holder's view type and casts the item to the matching wrapper.
 * It then fills in the icon, title, caption and reward text, and sets up either the action button
 * or the progress bar from the task's statusCode. Taps on the action button are reported through
 * the adapter's child click listener and are not handled here.
 */
package com.dalnetec.ts.app.ui.welfare

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.ts.app.R
import v5.GlideRequestOptions
import app.model.BenefitItem

/**
 * The adapter starts with a null list, so rows exist only once data made of these wrapper
 * instances is supplied.
 */
@Suppress("MagicNumber")
class MultiWelfareBenefitAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Each constant must equal the value returned by one wrapper's getItemType. That is how the
     * view type seen in convert also tells which wrapper to cast to.
     */
    init {
        addItemType(TYPE_ITEM_DAILY_TASKS, R.layout.item_benefits)
        addItemType(TYPE_ITEM_ONE_TIME_TASKS, R.layout.item_benefits_task)
        addItemType(TYPE_ITEM_TITLE, R.layout.item_welfare_benefit_title)
    }

    /**
     * Rows are recycled, so every handled status sets the visibility of both the action button and
     * the progress group, and nothing from an earlier binding stays visible. A statusCode other
     * than the three handled values changes neither view.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            TYPE_ITEM_DAILY_TASKS -> {
                // This cast holds because rows of this view type come from ItemDailyTask, whose
                // getItemType returns 3.
                val benefit = (item as ItemDailyTask).item
                Glide.with(helper.itemView.context).load(benefit.icon)
                    .apply(GlideRequestOptions.defaultOptions())
                    .into(helper.getView(R.id.item_benefits_cover) as ImageView)
                helper.setText(R.id.item_benefits_title, benefit.taskName)
                    .setText(R.id.item_benefits_caption, benefit.desc)
                    .setText(R.id.item_benefits_coin_count, "x%s".format(benefit.rewardValue))
                // Registers the button for the adapter's child click callback; whoever set that
                // listener receives the click.
                helper.addOnClickListener(R.id.item_benefits_action)
                val buttonView = helper.getView(R.id.item_benefits_action) as TextView
                // setGone(id, true) makes a view visible and false makes it gone. Each branch
                // below leaves exactly one of the action button and the progress group showing.
                when (benefit.statusCode) {
                    "receive" -> {
                        // The reward is ready to claim, so the button is shown enabled with the
                        // accent background, white text and the accomplish label.
                        helper.setGone(R.id.item_benefits_action, true)
                        helper.setGone(R.id.item_benefits_mission_progress_group, false)
                        buttonView.setBackgroundResource(R.drawable.bg_border_accent)
                        buttonView.setTextColor(
                            ContextCompat.getColor(
                                helper.itemView.context, R.color.white
                            )
                        )
                        buttonView.text = mContext.getString(R.string.benefits_accomplish)
                        buttonView.isEnabled = true
                    }
                    "hang_in_the_air" -> {
                        // With a positive max, the task shows progress instead of a button. For
                        // example, progress 3, max 5 and unit min give the label 3/5min and a bar
                        // three fifths full. With a max of zero or less there is no bar, and the
                        // button shows the task's own actionName with the selector background and
                        // text colours.
                        if (benefit.max > 0) {
                            helper.setGone(R.id.item_benefits_action, false)
                            helper.setGone(R.id.item_benefits_mission_progress_group, true)
                            val progress = benefit.progress
                            helper.setProgress(R.id.item_benefits_mission_progress, progress, benefit.max)
                            helper.setText(
                                R.id.item_benefits_mission_progress_title,
                                "%s/%s%s".format(progress, benefit.max, benefit.progressUnit)
                            )
                        } else {
                            helper.setGone(R.id.item_benefits_action, true)
                            helper.setGone(R.id.item_benefits_mission_progress_group, false)
                            buttonView.setBackgroundResource(R.drawable.selecter_mission_peroceed)
                            buttonView.setTextColor(
                                ContextCompat.getColorStateList(
                                    helper.itemView.context,
                                    R.color.selecter_mission_peroceed_text_color
                                )
                            )
                            buttonView.text = benefit.actionName
                            buttonView.isEnabled = true
                        }
                    }
                    "already_received" -> {
                        // The reward is already claimed, so the button stays visible but is greyed
                        // and disabled, and a disabled view delivers no clicks.
                        helper.setGone(R.id.item_benefits_action, true)
                        helper.setGone(R.id.item_benefits_mission_progress_group, false)
                        buttonView.setBackgroundResource(R.drawable.bg_border_accomplish)
                        buttonView.setTextColor(Color.parseColor("#999999"))
                        buttonView.text = mContext.getString(R.string.benefits_received)
                        buttonView.isEnabled = false
                    }
                }
            }
            TYPE_ITEM_ONE_TIME_TASKS -> {
                // Binding and status handling repeat the daily branch step for step for
                // ItemOneTimesTask rows, so both task row types look and behave alike.
                val item1 = (item as ItemOneTimesTask).item
                Glide.with(helper.itemView.context).load(item1.icon)
                    .apply(GlideRequestOptions.defaultOptions())
                    .into(helper.getView(R.id.item_benefits_cover) as ImageView)
                helper.setText(R.id.item_benefits_title, item1.taskName)
                    .setText(R.id.item_benefits_caption, item1.desc)
                    .setText(R.id.item_benefits_coin_count, "x%s".format(item1.rewardValue))
                helper.addOnClickListener(R.id.item_benefits_action)
                val buttonView = helper.getView(R.id.item_benefits_action) as TextView
                when (item1.statusCode) {
                    "receive" -> {
                        helper.setGone(R.id.item_benefits_action, true)
                        helper.setGone(R.id.item_benefits_mission_progress_group, false)
                        buttonView.setBackgroundResource(R.drawable.bg_border_accent)
                        buttonView.setTextColor(
                            ContextCompat.getColor(
                                helper.itemView.context, R.color.white
                            )
                        )
                        buttonView.text = mContext.getString(R.string.benefits_accomplish)
                        buttonView.isEnabled = true
                    }
                    "hang_in_the_air" -> {
                        if (item1.max > 0) {
                            helper.setGone(R.id.item_benefits_action, false)
                            helper.setGone(R.id.item_benefits_mission_progress_group, true)
                            val progress = item1.progress
                            helper.setProgress(R.id.item_benefits_mission_progress, progress, item1.max)
                            helper.setText(
                                R.id.item_benefits_mission_progress_title,
                                "%s/%s%s".format(progress, item1.max, item1.progressUnit)
                            )
                        } else {
                            helper.setGone(R.id.item_benefits_action, true)
                            helper.setGone(R.id.item_benefits_mission_progress_group, false)
                            buttonView.setBackgroundResource(R.drawable.selecter_mission_peroceed)
                            buttonView.setTextColor(
                                ContextCompat.getColorStateList(
                                    helper.itemView.context,
                                    R.color.selecter_mission_peroceed_text_color
                                )
                            )
                            buttonView.text = item1.actionName
                            buttonView.isEnabled = true
                        }
                    }
                    "already_received" -> {
                        helper.setGone(R.id.item_benefits_action, true)
                        helper.setGone(R.id.item_benefits_mission_progress_group, false)
                        buttonView.setBackgroundResource(R.drawable.bg_border_accomplish)
                        buttonView.setTextColor(Color.parseColor("#999999"))
                        buttonView.text = mContext.getString(R.string.benefits_received)
                        buttonView.isEnabled = false
                    }
                }
            }
            TYPE_ITEM_TITLE -> {
                // Title rows only set the heading text.
                val title = (item as ItemTitle).title
                helper.setText(R.id.list_item_title, title)
            }
        }
    }

    /**
     * Returns 3, equal to TYPE_ITEM_DAILY_TASKS, which selects the item_benefits layout.
     */
    class ItemDailyTask(val item: BenefitItem) : MultiItemEntity {
        override fun getItemType(): Int {
            return 3
        }
    }

    /**
     * Returns 2, equal to TYPE_ITEM_ONE_TIME_TASKS, which selects the item_benefits_task layout.
     */
    class ItemOneTimesTask(val item: BenefitItem) : MultiItemEntity {
        override fun getItemType(): Int {
            return 2
        }
    }

    /**
     * Returns 4, equal to TYPE_ITEM_TITLE, which selects the title layout.
     */
    class ItemTitle(val title: String) : MultiItemEntity {
        override fun getItemType(): Int {
            return 4
        }
    }

    /**
     * These are private view type keys shared by init and convert. The wrappers repeat the same
     * values as literals, so a change here must be matched there.
     */
    companion object {
        private const val TYPE_ITEM_ONE_TIME_TASKS = 2
        private const val TYPE_ITEM_DAILY_TASKS = 3
        private const val TYPE_ITEM_TITLE = 4
    }
}
