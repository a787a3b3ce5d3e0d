/*
 * Forwards each UserBadge into the view model's userBadgeSubject, which keeps the latest badge for
 * new subscribers.
 */
package com.dalnetec.ts.app.ui.accountcenter

import app.model.UserBadge

class UserBadgeCallback(private val viewModel: AccountCenterViewModel) : (UserBadge) -> Unit {
    override fun invoke(userBadge: UserBadge) {
        viewModel.userBadgeSubject.onNext(userBadge)
    }
}
