/*
 * Sets isLoading on each user; it runs after UserObserver in the chain.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import app.model.UserInfo

internal class UserLoadedObserver(private val viewModel: CatalogViewModel) : (UserInfo) -> Unit {

    override fun invoke(user: UserInfo) {
        viewModel.isLoading = true
    }
}
