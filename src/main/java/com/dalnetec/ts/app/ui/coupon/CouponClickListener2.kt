/*
 * Turns one click into a screen action chosen by the integer type code, with owner and data cast
 * to the pair of classes that code expects. Code 0 closes the coupon popup and opens the popup's
 * action link, falling back to the login screen. Code 1 reports an activity-center click with the
 * text switcher's index. Every other code hands the owner's itemListener, an Event kind and the
 * clicked holder's adapter position to c_2.W, and after any branch the click goes to the Sensors
 * Data auto-tracker.
 */
package com.dalnetec.ts.app.ui.coupon

import app.click.ActOperationAdapter
import app.click.BannerRecommendAdapter
import app.click.BookGridAdapter
import app.click.RecommendGridAdapter2
import app.click.RecommendGridSection
import app.click.RecommendListAdapter
import app.click.RecommendListSection
import app.click.RecommendMixedAdapter
import app.click.RecommendScrollSection
import app.click.StreamerGridAdapter
import app.click.TitledBookSection
import app.click.TopicGridAdapter
import app.click.TopicStreamerAdapter
import app.click.TripleColumnRecommendAdapter
import android.app.Dialog
import android.view.View
import com.bumptech.glide.c_2
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.dynamicmodel.Event
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.model.CouponPopupInfo
import app.navigation.DeepLinkRouter
import app.click.holder.ActOperationViewHolder
import app.click.holder.BannerViewHolder
import app.click.holder.BannerViewHolder2
import app.click.holder.BookCardViewHolder
import app.click.holder.BookGridItemViewHolder
import app.click.holder.BookViewHolder
import app.click.holder.GridTopicBookViewHolder
import app.click.holder.HeaderViewHolder
import app.click.holder.StreamerViewHolder
import app.click.holder.TopicTextViewHolder

/**
 * owner, type and data are fixed when the listener is made, so each view gets its own instance; a
 * code paired with the wrong owner or data class throws ClassCastException on click, before
 * tracking runs.
 */
class CouponClickListener2(@JvmField val owner: Any, @JvmField val type: Int, @JvmField val data: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // For code 0 the owner can only be a CouponDialog, and it is dismissed before
                // routing, so the popup is already closing when the link or login screen opens.
                val dialog: Dialog = owner as CouponDialog
                val couponPopupInfo = data as CouponPopupInfo
                dialog.dismiss()
                // An empty action string only dismisses the popup, with no navigation.
                if (couponPopupInfo.action.length > 0) {
                    DeepLinkRouter()
                    val context = dialog.context
                    // fall back to the login screen when the link cannot be opened
                    if (!DeepLinkRouter.navigate(context, couponPopupInfo.action, "")) {
                        LoginActivity.start(dialog.context)
                    }
                }
            }

            1 -> {
                val adapter = owner as ActOperationAdapter
                val holder = data as ActOperationViewHolder
                // This branch uses adapter.listener rather than itemListener; adapterPosition is
                // read at click time, so it reflects the holder's current place in the list.
                val listener = adapter.listener
                val event = Event.ACT_CENTER
                val adapterPosition = holder.adapterPosition
                // When a text switcher exists, the third argument is its current index, telling
                // the listener which rotating entry was showing.
                val switcher = adapter.textSwitcher
                listener.onItemClick(
                    event,
                    adapterPosition,
                    if (switcher != null) switcher.currentIndex else 0 % adapter.model.list.size
                )
            }

            // From here on each code names one owner class and one holder class. HeaderViewHolder
            // codes send Event.MORE, item holder codes send Event.BOOK, or Event.TOPIC for the two
            // banner holders. Each sends the holder's position, so code 2 on a header at position
            // 4 gives W(itemListener, MORE, 4).
            2 -> c_2.W(
                (owner as TripleColumnRecommendAdapter).itemListener,
                Event.MORE,
                (data as HeaderViewHolder).adapterPosition
            )

            3 -> c_2.W(
                (owner as TripleColumnRecommendAdapter).itemListener,
                Event.BOOK,
                (data as BookCardViewHolder).adapterPosition
            )

            4 -> c_2.W(
                (owner as StreamerGridAdapter).itemListener,
                Event.MORE,
                (data as HeaderViewHolder).adapterPosition
            )

            5 -> c_2.W(
                (owner as StreamerGridAdapter).itemListener,
                Event.BOOK,
                (data as StreamerViewHolder).adapterPosition
            )

            6 -> c_2.W(
                (owner as RecommendGridAdapter2).itemListener,
                Event.MORE,
                (data as HeaderViewHolder).adapterPosition
            )

            7 -> c_2.W(
                (owner as RecommendGridAdapter2).itemListener,
                Event.BOOK,
                (data as BookViewHolder).adapterPosition
            )

            8 -> c_2.W(
                (owner as RecommendMixedAdapter).itemListener,
                Event.MORE,
                (data as HeaderViewHolder).adapterPosition
            )

            // RecommendMixedAdapter accepts two item holder kinds, BookGridItemViewHolder here and
            // BookViewHolder in code 10, and both report Event.BOOK.
            9 -> c_2.W(
                (owner as RecommendMixedAdapter).itemListener,
                Event.BOOK,
                (data as BookGridItemViewHolder).adapterPosition
            )

            10 -> c_2.W(
                (owner as RecommendMixedAdapter).itemListener,
                Event.BOOK,
                (data as BookViewHolder).adapterPosition
            )

            11 -> c_2.W(
                (owner as TopicStreamerAdapter).itemListener,
                Event.MORE,
                (data as HeaderViewHolder).adapterPosition
            )

            12 -> c_2.W(
                (owner as TopicStreamerAdapter).itemListener,
                Event.TOPIC,
                (data as BannerViewHolder2).adapterPosition
            )

            13 -> c_2.W(
                (owner as BannerRecommendAdapter).itemListener,
                Event.TOPIC,
                (data as BannerViewHolder).adapterPosition
            )

            14 -> c_2.W(
                (owner as BannerRecommendAdapter).itemListener,
                Event.BOOK,
                (data as GridTopicBookViewHolder).adapterPosition
            )

            // Codes 15 to 23 repeat the header/item pattern for BookGridAdapter, TopicGridAdapter
            // and TitledBookSection, each with two item holder kinds.
            15 -> c_2.W((owner as BookGridAdapter).itemListener, Event.MORE, (data as HeaderViewHolder).adapterPosition)
            16 -> c_2.W((owner as BookGridAdapter).itemListener, Event.BOOK, (data as BookGridItemViewHolder).adapterPosition)
            17 -> c_2.W((owner as BookGridAdapter).itemListener, Event.BOOK, (data as BookCardViewHolder).adapterPosition)
            18 -> c_2.W((owner as TopicGridAdapter).itemListener, Event.MORE, (data as HeaderViewHolder).adapterPosition)
            19 -> c_2.W((owner as TopicGridAdapter).itemListener, Event.BOOK, (data as TopicTextViewHolder).adapterPosition)
            20 -> c_2.W((owner as TopicGridAdapter).itemListener, Event.BOOK, (data as BookCardViewHolder).adapterPosition)
            21 -> c_2.W((owner as TitledBookSection).itemListener, Event.MORE, (data as HeaderViewHolder).adapterPosition)
            22 -> c_2.W(
                (owner as TitledBookSection).itemListener,
                Event.BOOK,
                (data as BookGridItemViewHolder).adapterPosition
            )

            23 -> c_2.W((owner as TitledBookSection).itemListener, Event.BOOK, (data as BookCardViewHolder).adapterPosition)
            // RecommendScrollSection and RecommendListSection have only a header code here, 24 and
            // 25.
            24 -> c_2.W(
                (owner as RecommendScrollSection).itemListener,
                Event.MORE,
                (data as HeaderViewHolder).adapterPosition
            )

            25 -> c_2.W(
                (owner as RecommendListSection).itemListener,
                Event.MORE,
                (data as HeaderViewHolder).adapterPosition
            )

            26 -> c_2.W(
                (owner as RecommendGridSection).itemListener,
                Event.MORE,
                (data as HeaderViewHolder).adapterPosition
            )

            27 -> c_2.W(
                (owner as RecommendGridSection).itemListener,
                Event.BOOK,
                (data as BookGridItemViewHolder).adapterPosition
            )

            // Code 28 is RecommendListAdapter's header. Any code not matched above, including
            // negative values or values over 28, falls to the else branch, which treats owner as
            // RecommendListAdapter and data as a BookCardViewHolder.
            28 -> c_2.W(
                (owner as RecommendListAdapter).itemListener,
                Event.MORE,
                (data as HeaderViewHolder).adapterPosition
            )

            else -> c_2.W(
                (owner as RecommendListAdapter).itemListener,
                Event.BOOK,
                (data as BookCardViewHolder).adapterPosition
            )
        }
        // Tracking sits after the when, so it runs once for every branch that completes.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
