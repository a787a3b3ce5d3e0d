/*
 * Marks user info as loaded before publishing the user on userInfoSubject, so the flag is already
 * true when subscribers receive it.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo

import app.model.UserInfo

internal class UserInfoLoadConsumer(private val viewModel: UserInfoViewModel) :
    (UserInfo) -> Unit {

    override fun invoke(user: UserInfo) {
        viewModel.userInfoLoaded = true
        viewModel.userInfoSubject.onNext(user)
    }
}
