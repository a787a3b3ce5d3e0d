/*
 * Handles the two ActionDetailDialog buttons, and both dismiss the dialog first. Index 0 calls
 * confirmListener; any other index logs the action id for the page and then calls cancelListener.
 * The matching listener must already be set, or !! throws.
 */
package com.evbetor.app.view.manager

import android.view.View
import analytics.AnalyticsHolder

class DialogButtonClickListener(private val dialog: ActionDetailDialog, private val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                dialog.dismiss()
                dialog.confirmListener!!.onClick(v)
            }
            else -> {
                dialog.dismiss()
                dialog.detail?.let { AnalyticsHolder.trackActionClick(dialog.page, it.id.toString()) }
                dialog.cancelListener!!.onClick(v)
            }
        }
    }
}
