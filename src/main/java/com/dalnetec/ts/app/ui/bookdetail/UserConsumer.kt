/*
 * Forwards each UserInfo it receives to the view model's loadSubject, unchanged.
 */
package com.dalnetec.ts.app.ui.bookdetail

import app.model.UserInfo

class UserConsumer(private val viewModel: BookDetailViewModel) : (UserInfo) -> Unit {
    override fun invoke(it: UserInfo) {
        viewModel.loadSubject.onNext(it)
    }
}
