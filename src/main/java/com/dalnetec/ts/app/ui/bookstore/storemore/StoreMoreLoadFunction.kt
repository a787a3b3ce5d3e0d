/*
 * Turns a load request into a state for the fragment, and never errors: any repository failure
 * becomes StoreMoreError built from toErrorInfo's code and description.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore

import io.reactivex.Single
import errors.toErrorInfo

internal class StoreMoreLoadFunction(
    private val viewModel: StoreMoreViewModel
) : Function1<Int, Single<StoreMoreStateBase>> {
    override fun invoke(offset: Int): Single<StoreMoreStateBase> {
        return viewModel.repo.getBookStoreMore(viewModel.storeId, 0, null)
            .map<StoreMoreStateBase> {
                // An empty result at offset 0 gives IDLE (empty view); at offset 20, say, it is
                // StoreMoreSuccess and ends load-more.
                if (offset != 0 || it.books.isNotEmpty()) StoreMoreSuccess(it)
                else StoreMoreState.IDLE
            }
            .onErrorReturn { it.toErrorInfo().let { info -> StoreMoreError(info.code, info.desc) } }
    }
}
