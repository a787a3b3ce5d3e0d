/*
 * Routes clicks from UserActionDialog's item layout. Index 0 dismisses the dialog and notifies the
 * optional dismissListener; every other index is passed to the dialog's performClick.
 */
package com.evbetor.app.view.manager

import android.view.View

class UserActionClickListener(private val dialog: UserActionDialog, private val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                dialog.dismiss()
                dialog.dismissListener?.onClick(v)
            }
            1 -> dialog.performClick(v)
            else -> dialog.performClick(v)
        }
    }
}
