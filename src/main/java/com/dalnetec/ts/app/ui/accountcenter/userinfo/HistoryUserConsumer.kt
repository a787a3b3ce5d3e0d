/*
 * Publishes a loaded list of history users on historySubject, which replays the latest list to
 * each new subscriber.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo

import app.model.UserInfo

internal class HistoryUserConsumer(private val viewModel: UserInfoViewModel) :
    (List<UserInfo>) -> Unit {

    override fun invoke(list: List<UserInfo>) {
        viewModel.historySubject.onNext(list)
    }
}
