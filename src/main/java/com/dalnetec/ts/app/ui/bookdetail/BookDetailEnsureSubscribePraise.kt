/*
 * Handles a praise event by passing the praise request action to runIfLoggedIn on the activity.
 */
package com.dalnetec.ts.app.ui.bookdetail

class BookDetailEnsureSubscribePraise(private val activity: BookDetailActivity) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        activity.run {
            run {
                runIfLoggedIn(BookDetailEnsureSubscribePraiseSubscribe(this))
            }
        }
    }
}
