/*
 * Forwards each user to emptySubject as the first step of the user chain.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import app.model.UserInfo

internal class UserObserver(private val viewModel: CatalogViewModel) : (UserInfo) -> Unit {

    override fun invoke(user: UserInfo) {
        viewModel.emptySubject.onNext(user)
    }
}
