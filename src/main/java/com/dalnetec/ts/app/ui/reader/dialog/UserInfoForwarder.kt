/*
 * Callback that forwards each UserInfo it receives to the view model's dismiss subject.
 */
package com.dalnetec.ts.app.ui.reader.dialog

import app.model.UserInfo

class UserInfoForwarder(private val viewModel: RewardViewModel) : (UserInfo) -> Unit {

    override fun invoke(userInfo: UserInfo) {
        viewModel.dismissSubject.onNext(userInfo)
    }
}
