/*
 * Handles a reward event by passing the reward dialog action to runIfLoggedIn on the activity.
 */
package com.dalnetec.ts.app.ui.bookdetail

class BookDetailEnsureSubscribeReward(private val activity: BookDetailActivity) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        activity.run {
            runIfLoggedIn(BookDetailEnsureSubscribeRewardDialog(this))
        }
    }
}
