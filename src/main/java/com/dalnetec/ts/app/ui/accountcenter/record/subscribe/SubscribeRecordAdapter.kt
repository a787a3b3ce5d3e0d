/*
 * Binds rows for subscription history, with the layout fixed by the constructor used. The
 * no-argument constructor sets viewType 0 and binds SubscribeBookItem rows into
 * item_subscribe_record. The Context constructor sets viewType 1 and binds SubscribeLogItem rows
 * into item_record_detail. convert casts each entity to the class that matches viewType, so the
 * data given to the adapter must match the constructor.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import android.content.Context
import android.widget.ImageView
import androidx.work.impl.f0_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import app.model.SubscribeBookItem
import app.model.SubscribeLogItem
import app.book.dao.DateFormatUtil
import v5.GlideRequestOptions as ImageOptions

class SubscribeRecordAdapter : BaseQuickAdapter<Any, BaseViewHolder> {
    /** 0: subscribed books, any other value: subscribe log lines */
    private var viewType = 0

    constructor() : super(R.layout.item_subscribe_record, ArrayList<SubscribeBookItem>()) {
        viewType = 0
    }

    constructor(context: Context) : super(R.layout.item_record_detail) {
        viewType = 1
    }

    override fun convert(helper: BaseViewHolder, entity: Any) {
        when (viewType) {
            0 -> {
                val subscribeRecord = entity as SubscribeBookItem
                val context = helper.itemView.context
                // The cover URL falls back to an empty string when cover is null, and
                // default_cover is shown when loading fails.
                com.bumptech.glide.Glide.with(context)
                    .load(subscribeRecord.cover?.vert ?: "")
                    .apply(com.bumptech.glide.request.RequestOptions().centerCrop())
                    .apply((f0_2.f(R.drawable.place_holder_cover) as com.bumptech.glide.request.RequestOptions).error(R.drawable.default_cover))
                    .transition(ImageOptions.defaultTransition())
                    .into(helper.getView<ImageView>(R.id.item_subscribe_record_cover))
                val isWholeBook = subscribeRecord.isWholeBook
                // The detail button shows only for chapter subscriptions, matching the check in
                // SubscribeChildClickListener type 0.
                helper.setVisible(R.id.item_subscribe_record_detail, !isWholeBook)
                val subscribeHint = if (isWholeBook) {
                    mContext.getString(R.string.subscribe_book_hint)
                } else {
                    // chapterCount is formatted into the chapter hint string resource.
                    String.format(mContext.getString(R.string.subscribe_chapter_hint), subscribeRecord.chapterCount)
                }
                val coinCount = subscribeRecord.coinCount
                var cost = ""
                // The cost text joins the non-zero parts. Coin 30 and premium 5 give 30 plus
                // coin_unit, then "+5" plus premium_unit. Coin 0 and premium 5 give 5 plus
                // premium_unit with no plus sign. When both are 0 the text stays empty, and the
                // total view is hidden below.
                if (coinCount != 0) {
                    cost += coinCount.toString() + context.getString(R.string.coin_unit)
                }
                val premiumCount = subscribeRecord.premiumCount
                if (premiumCount != 0) {
                    cost += if (cost == "") premiumCount.toString() + context.getString(R.string.premium_unit) else "+" + premiumCount.toString() + context.getString(
                        R.string.premium_unit
                    )
                }
                // Timestamps are in seconds, so they are multiplied by 1000 for milliseconds. The
                // split keeps the text before any whitespace. setGone shows a view when its flag
                // is true, so the VIP tag shows only for VIP records.
                helper.setText(R.id.item_subscribe_record_title, subscribeRecord.title)
                    .addOnClickListener(R.id.item_subscribe_record_detail)
                    .setText(
                        R.id.item_subscribe_record_time,
                        DateFormatUtil.formatDatetime(subscribeRecord.timestamp * 1000L, "yyyy-MM-dd")
                            .split("\\s+".toRegex())
                            .toTypedArray()[0]
                    )
                    .setText(R.id.item_subscribe_record_count, subscribeHint)
                    .setText(R.id.item_subscribe_record_coin, cost)
                    .setGone(R.id.item_subscribe_vip_tag, subscribeRecord.isVip)
                    .setGone(R.id.item_subscribe_record_total, coinCount != 0 || premiumCount != 0)
            }
            else -> {
                val record = entity as SubscribeLogItem
                helper.setText(R.id.item_record_detail_name, record.name)
                    .setText(
                        R.id.item_record_time_date,
                        DateFormatUtil.formatDatetime(record.timestamp * 1000L, "yyyy-MM-dd HH:mm:ss")
                            .substring(5, 11)
                    )
                    .setText(
                        R.id.item_record_time_second,
                        DateFormatUtil.formatDatetime(record.timestamp * 1000L, "yyyy-MM-dd HH:mm:ss")
                            .substring(11)
                    )
            }
        }
    }


}
