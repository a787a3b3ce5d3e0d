/*
 * Binds reward-log Records to a sectioned list: header rows show their label as text, and item
 * rows show a RewardDetail's name, its date and time split across two fields, and its coin and
 * premium amounts with unit strings.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.reward

import android.widget.TextView
import app.book.dao.DateFormatUtil
import app.model.RewardDetail
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.RecordViewModel.Record

class RewardAdapter :
    BaseSectionQuickAdapter<Record, BaseViewHolder>(R.layout.item_record_detail, R.layout.item_record_header, mutableListOf()) {

    /**
     * Counts item rows only, which RewardFragment uses as the next load offset.
     */
    fun getNonHeaderRecords(): List<Record> {
        return data.filter { !it.isHeader }
    }

    override fun convert(helper: BaseViewHolder, item: Record?) {
        // Item rows must wrap a RewardDetail; a null item or another type makes the cast throw.
        val rewardDetail = item?.t as RewardDetail
        val context = helper.itemView.context
        helper.setText(R.id.item_record_detail_name, rewardDetail.name)
        // In "yyyy-MM-dd HH:mm:ss", characters 5 to 10 are "MM-dd " including the trailing space,
        // and substring(11) below keeps "HH:mm:ss".
        helper.setText(
            R.id.item_record_time_date,
            DateFormatUtil.formatDatetime(rewardDetail.time * 1000L, "yyyy-MM-dd HH:mm:ss").substring(5, 11)
        )
        helper.setText(
            R.id.item_record_time_second,
            DateFormatUtil.formatDatetime(rewardDetail.time * 1000L, "yyyy-MM-dd HH:mm:ss").substring(11)
        )
        helper.setText(
            R.id.item_record_detail_coin,
            rewardDetail.coin.toString() + context.getString(R.string.coin_unit)
        )
        helper.setText(
            R.id.item_record_detail_premium,
            rewardDetail.premium.toString() + context.getString(R.string.premium_unit)
        )
    }

    /**
     * The header layout's root view must be a TextView for this cast.
     */
    override fun convertHead(helper: BaseViewHolder?, item: Record?) {
        (helper?.itemView as TextView).text = item?.header
    }
}
