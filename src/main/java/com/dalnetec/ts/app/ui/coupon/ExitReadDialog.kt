package com.dalnetec.ts.app.ui.coupon

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.dalnetec.ts.app.R

/**
 * The reader's leave dialog: it offers to add the book to the bookshelf before leaving. The add button
 * answers [addChoice] to the listener, cancel answers 0; the listener decides what each does.
 */
class ExitReadDialog(private val activity: Activity, private val addChoice: Int) {

    var listener: DialogInterface.OnClickListener? = null

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.add_to_bookshelf)
            .setPositiveButton(R.string.confirm) { dialog, _ -> listener?.onClick(dialog, addChoice) }
            .setNegativeButton(R.string.cancel) { dialog, _ -> listener?.onClick(dialog, 0) }
            .show()
    }
}
