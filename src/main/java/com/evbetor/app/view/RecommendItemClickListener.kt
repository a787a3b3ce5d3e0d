/*
 * Opens the book detail screen for a tapped recommendation in one of three dialogs, chosen by
 * type: 0 for RechargeSuccessDialog, 1 for SignSuccessDialog and any other value for
 * UserActionType4Dialog. The book id comes from the held adapter's getItemId. Source and adapter
 * are cast to the types each branch expects, so a mismatched pair throws ClassCastException.
 */
package com.evbetor.app.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.view.manager.ExitDialogUserActionPopActionDetailAdapter
import com.evbetor.app.view.manager.UserActionType4Dialog
import com.telrezo.app.analytics.SensorsAnalytics

class RecommendItemClickListener(
    private val adapter: BaseQuickAdapter<*, *>,
    val source: Any,
    private val type: Int
) : OnItemClickListener() {

    /**
     * Fixes type 0, pairing the recharge success dialog with its adapter.
     */
    constructor(dialog: RechargeSuccessDialog, adapter: RechargeRecommendAdapter) : this(adapter, dialog, 0)

    /**
     * The adapter parameter is ignored; the branches read from the adapter given at construction.
     */
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (type) {
            0 -> {
                // This cast smart-casts source for the next lines. Only this branch dismisses its
                // dialog after launching.
                source as RechargeSuccessDialog
                val bid = (this.adapter as RechargeRecommendAdapter).getItemId(position).toInt()
                BookDetailActivity.launch(source.context, bid)
                source.dismiss()
            }

            1 -> {
                val realAdapter = this.adapter as SignSuccessDialog.RecommendAdapter
                // The position is passed for both position arguments, and the book id is passed as
                // a string under "checkin_popup".
                SensorsAnalytics.trackItemClick(
                    position,
                    position,
                    null,
                    "checkin_popup",
                    null,
                    realAdapter.getItemId(position).toString()
                )
                BookDetailActivity.launch(
                    (source as SignSuccessDialog).requireContext(),
                    realAdapter.getItemId(position).toInt()
                )
            }
            else -> {
                val bid = (this.adapter as ExitDialogUserActionPopActionDetailAdapter).getItemId(position).toInt()
                BookDetailActivity.launch(
                    (this.source as UserActionType4Dialog).context,
                    bid
                )
            }
        }
    }
}
