/*
 * Accepts a UserInfo and emits nothing to the view model it holds.
 */
package com.dalnetec.ts.app.ui.bookdetail

import app.model.UserInfo

class UserNoopConsumer(private val viewModel: BookDetailViewModel) : (UserInfo) -> Unit {
    // The result is ignored.
    override fun invoke(it: UserInfo) {}
}
