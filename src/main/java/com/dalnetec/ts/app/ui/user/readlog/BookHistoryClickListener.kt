/*
 * Handles both the toolbar back action and the error-view retry, choosing between them by the type
 * passed in.
 */
package com.dalnetec.ts.app.ui.user.readlog

import android.view.View

class BookHistoryClickListener(private val fragment: BookHistoryFragment, private val type: Int) :
    View.OnClickListener {

    companion object {
        const val BACK = 0
        const val RETRY = 1
    }

    override fun onClick(v: View?) {
        when (type) {
            BACK -> {
                // close
                fragment.activity?.onBackPressed()
            }
            else -> {
                // Any type other than BACK retries from page one. Only at offset 0 can an empty
                // result become the empty state.
                fragment.mStateHelper.showLoading()
                fragment.mViewModel.offset = 0
                fragment.mViewModel.requestHistory()
            }
        }
    }
}
