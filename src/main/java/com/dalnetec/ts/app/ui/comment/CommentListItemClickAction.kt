/*
 * Runs the like tap on one row. It writes a true preference flag under the page-data-change action
 * name, then pushes the row's position and comment onto voteClickSubject.
 */
package com.dalnetec.ts.app.ui.comment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbetor.app.util.AppPreferences
import model.Comment

class CommentListItemClickAction(
    private val adapter: BaseQuickAdapter<*, *>?,
    private val position: Int,
    private val fragment: CommentListFragment,
) : () -> Unit {
    override fun invoke() {
        AppPreferences.mPreferences
            .edit()
            .putBoolean("act.page.ACTION_PAGE_DATA_CHANGE", true)
            .apply()
        // If the adapter is null or the item is not a Comment, nothing is pushed, but the flag is
        // still written.
        val item = adapter?.data?.get(position)
        if (item is Comment) {
            fragment.viewModel.voteClickSubject.onNext(position to item)
        }
    }
}
