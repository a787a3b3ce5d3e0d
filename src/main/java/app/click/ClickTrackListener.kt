/*
 * Routes many different clicks through one listener class, where the integer type picks a branch
 * and target and extra are cast to the classes that branch expects. A listener built with a
 * mismatched trio fails with ClassCastException only when clicked. Most branches pass an adapter's
 * listener, an Event and the holder's current adapter position to c_2.W, then report the view to
 * SensorsDataAutoTrackHelper. Other branches copy text to the clipboard, open deep links, open the
 * book detail or login screen, or hand the click to another class's static method. Branches 18,
 * 19, 22, 23 and else make no trackViewOnClick call here.
 */
package app.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import banner.ActOperationAdapter
import banner.ActOperationAdapter.PageHolder as ActOperationViewHolder
import banner.ShelfRecommendAdapter as ShelfBookAdapter
import banner.ShelfRecommendAdapter.PageHolder as ShelfBookViewHolder
import analytics.AnalyticsHolder
import app.billing.ToastUtils
import app.click.holder.BookCardViewHolder
import app.click.holder.BookGridItemViewHolder
import app.click.holder.BookViewHolder
import app.click.holder.HeaderViewHolder
import app.click.holder.NavigationViewHolder
import app.click.holder.RankingViewHolder
import app.click.holder.ScaleImageViewHolder
import app.click.holder.TypeListViewHolder
import app.click.holder.TopicTextViewHolder
import app.model.DialogRecommendBanner
import app.navigation.DeepLinkRouter
import app.view.ActionView
import com.bumptech.glide.c_2
import com.dalnetec.ts.app.ui.accountcenter.AccountCenterFragment
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager
import com.dalnetec.ts.app.ui.bookshelf.shelf.ShelfFragment
import com.dalnetec.ts.app.ui.dynamicmodel.Event
import com.dalnetec.ts.app.ui.setting.SettingActivity
import com.linecorp.linesdk.widget.LoginButton
import com.evbetor.app.view.RechargeSuccessDialog
import com.evbetor.app.view.SignSuccessDialog
import com.qiyukf.unicorn.ui.viewholder.MsgViewHolderCardFloatMessage
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Holds no state besides its three constructor values. Because target and extra are typed Any,
 * their pairing with type is checked only by the casts in onClick.
 */
class ClickTrackListener(
    val target: Any,
    val type: Int,
    val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Values 0 to 23 each have their own branch. Any other value, negative ones included,
        // falls to else and casts target to b_2.
        when (type) {
            0 -> {
                // adapterPosition is read when the click happens, not when the listener was made,
                // so a holder rebound to another row reports its new position.
                c_2.W((target as RecommendListAdapter).itemListener, Event.BOOK, (extra as TypeListViewHolder).adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            1 -> {
                // Header holders here and in branches 4, 7, 11 and 13 send Event.MORE, while item
                // holders send Event.BOOK. This lets the same adapter listener tell a section
                // header from a book cell.
                c_2.W((target as RecommendGridAdapter).itemListener, Event.MORE, (extra as HeaderViewHolder).adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            2 -> {
                c_2.W(
                    (target as RecommendGridAdapter).itemListener,
                    Event.BOOK, (extra as BookCardViewHolder).adapterPosition
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            3 -> {
                c_2.W((target as RecommendGridAdapter).itemListener, Event.BOOK, (extra as BookGridItemViewHolder).adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            4 -> {
                c_2.W(
                    (target as SingleColumnRecommendAdapter).itemListener,
                    Event.MORE, (extra as HeaderViewHolder).adapterPosition
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            5 -> {
                c_2.W(
                    (target as SingleColumnRecommendAdapter).itemListener,
                    Event.BOOK, (extra as TopicTextViewHolder).adapterPosition
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            6 -> {
                c_2.W((target as SingleColumnRecommendAdapter).itemListener, Event.BOOK, (extra as BookGridItemViewHolder).adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            7 -> {
                c_2.W((target as DoubleColumnBookAdapter).itemListener, Event.MORE, (extra as HeaderViewHolder).adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            8 -> {
                c_2.W((target as DoubleColumnBookAdapter).itemListener, Event.BOOK, (extra as BookViewHolder).adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            9 -> {
                c_2.W((target as DoubleColumnBookAdapter).itemListener, Event.BOOK, (extra as TypeListViewHolder).adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            10 -> {
                // NavigationAdapter exposes its callback as listener rather than itemListener, and
                // it sends Event.NAVIGATOR.
                c_2.W((target as NavigationAdapter).listener, Event.NAVIGATOR, (extra as NavigationViewHolder).adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            11 -> {
                c_2.W((target as RankingAdapter).itemListener, Event.MORE, (extra as HeaderViewHolder).adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            12 -> {
                c_2.W((target as RankingAdapter).itemListener, Event.BOOK, (extra as RankingViewHolder).adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            13 -> {
                c_2.W((target as LinearRecommendAdapter).itemListener, Event.MORE, (extra as HeaderViewHolder).adapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            14 -> {
                (target as LinearRecommendAdapter).run {
                    val holder = extra as ScaleImageViewHolder

                    // Books take priority, so a recommendation with both books and topics is sent
                    // as BOOK. If both lists are empty, nothing is sent, but the click is still
                    // tracked below.
                    if (recommend.books.isNotEmpty()) {
                        c_2.W(itemListener, Event.BOOK, holder.adapterPosition)
                    } else if (recommend.topics.isNotEmpty()) {
                        c_2.W(itemListener, Event.TOPIC, holder.adapterPosition)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            15 -> {
                (target as SettingActivity).run {
                    val id = extra as String

                    val clipboardManager = getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager
                    // The label "user-id" only describes the clip; the copied text is the id
                    // passed in as extra.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("user-id", id))
                    // Confirms the copy with a toast through ToastUtils, using the application
                    // context.
                    ToastUtils.show(applicationContext, "已复制GoogleId")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            16 -> {
                (target as ActOperationAdapter).run {
                    val holder = extra as ActOperationViewHolder

                    // When the adapter has no click listener, this block is skipped and nothing
                    // opens; only the tracking call below still runs.
                    itemClickListener?.run {
                        // The position is wrapped by the item count, so position 7 with 3 items
                        // reads index 1. An empty list makes the modulo divide by zero and throw.
                        val operation = items[holder.adapterPosition % items.size].operation
                        // The listener must be a BookshelfManager whose fragment is an
                        // AccountCenterFragment, or the cast throws. requireContext also throws if
                        // that fragment is not attached.
                        val fragment = (itemClickListener as BookshelfManager).fragment as AccountCenterFragment
                        // openUriWithSource returns whether the url was routed, and its result
                        // decides between the two steps below. An empty source string is passed.
                        val isDeepLink = DeepLinkRouter().openUriWithSource(fragment.requireContext(), operation.url, "")
                        if (isDeepLink) {
                            // The banner click event is logged only for routed urls, with the
                            // operation id sent as a string.
                            val params = bundleOf("position" to "19", "event_id" to operation.id.toString())
                            AnalyticsHolder.mFbLogger.a(params, "event_banner_click")
                        }
                        // When the url was not routed, the login screen opens instead.
                        if (!isDeepLink) {
                            LoginActivity.start(fragment.requireContext())
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            17 -> {
                (target as ShelfBookAdapter).run {
                    val holder = extra as ShelfBookViewHolder

                    itemClickListener?.run {
                        // This uses the same wrapping as branch 16: position 5 with 2 books reads
                        // index 1, and an empty list throws.
                        val book = items[holder.adapterPosition % items.size]
                        // The cast here needs the manager's fragment to be a ShelfFragment rather
                        // than an AccountCenterFragment.
                        val fragment =
                            (itemClickListener as BookshelfManager).fragment as ShelfFragment
                        BookDetailActivity.Companion.open(
                            fragment.requireContext(), book.id
                        )
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            18 -> {
                (target as ActionView).run {
                    val delegate = extra as View.OnClickListener

                    // The wrapped listener runs first, then performAction(1) runs on the
                    // ActionView. This branch makes no tracking call.
                    delegate.onClick(v)
                    performAction(1)
                }
            }

            // Passes the button, its wrapped listener and the clicked view to a static method of
            // LoginButton, with no tracking call here.
            19 -> LoginButton.f(target as LoginButton, extra as View.OnClickListener, v)
            20 -> {
                (target as RechargeSuccessDialog).run {
                    val banner = extra as DialogRecommendBanner

                    // The routing result is ignored, so the dialog is dismissed whether or not the
                    // url was routed.
                    DeepLinkRouter().openUriWithSource(context, banner.url, "")
                    dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            21 -> {
                (target as DialogRecommendBanner).run {
                    val fragment = extra as SignSuccessDialog

                    DeepLinkRouter().openUriWithSource(
                        fragment.requireContext(), this.url, ""
                    )
                    // Tracking runs inside run here, but the effect matches the other branches
                    // because run has no early exit.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }

            // Card float button clicks, product item clicks and the else branch all pass target,
            // extra and the view to static methods of other classes, with no tracking call here.
            22 -> MsgViewHolderCardFloatMessage.CardFloatButtonItemView.a(
                target as MsgViewHolderCardFloatMessage.CardFloatButtonItemView,
                extra as com.qiyukf.unicorn.h.a.d.c_2.b_2, v
            )
            23 -> MsgViewHolderCardFloatMessage.CardFloatProductItemView.a(
                target as MsgViewHolderCardFloatMessage.CardFloatProductItemView,
                extra as com.qiyukf.unicorn.h.a.d.c_2.b_2, v
            )
            else -> com.qiyukf.unicorn.ui.viewholder.b_2.b(
                target as com.qiyukf.unicorn.ui.viewholder.b_2,
                extra as com.qiyukf.unicorn.h.a.d.c_2.b_2, v
            )
        }
    }
}
