/*
 * Forwards each received UserInfo to the owning MainViewModel's userInfoSubject.
 */
package com.dalnetec.ts.app.ui

import app.model.UserInfo

internal class MainViewModelRequestUserInfo1(private val owner: MainViewModel) : Function1<UserInfo, Unit> {
    override fun invoke(p1: UserInfo) {
        owner.userInfoSubject.onNext(p1)
    }
}
