/*
 * Shows the reward dialog for the activity's current book under the tag "RewardDialog". When no
 * book is loaded it does nothing.
 */
package com.dalnetec.ts.app.ui.bookdetail

import com.dalnetec.ts.app.ui.reader.dialog.RewardDialog

class BookDetailEnsureSubscribeRewardDialog(private val activity: BookDetailActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.book != null) {
            RewardDialog().let {
                it.book = activity.book!!
                it.show(activity.supportFragmentManager, "RewardDialog")
            }
        }
    }
}
