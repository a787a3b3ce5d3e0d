/*
 * Forwards each received UserBadge to the owning MainViewModel's badgeSubject.
 */
package com.dalnetec.ts.app.ui

import app.model.UserBadge

internal class MainViewModelRequestUserBadge1(private val owner: MainViewModel) : Function1<UserBadge, Unit> {
    override fun invoke(p1: UserBadge) {
        owner.badgeSubject.onNext(p1)
    }
}
