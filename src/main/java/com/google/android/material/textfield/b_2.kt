package com.google.android.material.textfield

import android.view.View
import com.evbetor.app.view.manager.BaseDialogManager

/**
 * The close button of a user-action dialog (kind 4, the book-list dialog): dismisses it, then
 * tells the dialog's dismiss listener.
 */
class b_2(private val dialog: BaseDialogManager, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.dismissListener?.onClick(v)
    }
}
