/*
 * Binds chapter subscription records into a sectioned list. Header rows are drawn as plain text.
 * Each detail row shows the chapter title, purchase date and time, coin and premium amounts, and
 * two optional markers.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.RecordViewModel.Record
import app.book.dao.DateFormatUtil
import app.model.CostDetail

class ChapterSubscribeAdapter :
    BaseSectionQuickAdapter<Record, BaseViewHolder>(
        R.layout.item_record_chapter_detail,
        R.layout.item_record_header,
        ArrayList()
    ) {

  /**
   * Every non-header item must carry a CostDetail in t; any other type makes this cast throw.
   */
  override fun convert(helper: BaseViewHolder, item: Record) {
    val detail = item.t as CostDetail
    val ctx = helper.itemView.context

    // Both time fields cut the same "yyyy-MM-dd HH:mm:ss" string. Characters 5 to 10 give the
    // month, the day and a trailing space, and from index 11 on comes the time of day.
    helper.setText(R.id.item_record_detail_name, detail.chapterTitle)
        .setText(
            R.id.item_record_time_date,
            DateFormatUtil.formatDatetime(1000 * detail.costTime, "yyyy-MM-dd HH:mm:ss")
                .substring(5, 11)
        )
        .setText(
            R.id.item_record_time_second,
            DateFormatUtil.formatDatetime(1000 * detail.costTime, "yyyy-MM-dd HH:mm:ss")
                .substring(11)
        )
        .setText(
            R.id.item_record_detail_coin,
            detail.coin.toString() + ctx.getString(R.string.coin_unit)
        )
        .setText(
            R.id.item_record_detail_premium,
            detail.premium.toString() + ctx.getString(R.string.premium_unit)
        )
        .setGone(R.id.item_record_detail_more, detail.batch)
        .setGone(R.id.item_record_detail_discount_label, detail.discountCoin > 0)
  }

  override fun convertHead(helper: BaseViewHolder?, item: Record?) {
    // The header layout's root view must be a TextView, because the item view is cast to one
    // directly.
    val tv = helper?.itemView as TextView
    tv.text = item?.header
  }

  fun getNonHeaderItems() = data.filterNot { it.isHeader } as ArrayList
}
