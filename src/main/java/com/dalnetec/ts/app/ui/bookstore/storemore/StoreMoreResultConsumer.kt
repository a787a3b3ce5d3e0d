/*
 * Passes each load state to loadSubject, which StoreMoreFragment observes to update its list.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore

internal class StoreMoreResultConsumer(
    private val viewModel: StoreMoreViewModel
) : Function1<StoreMoreStateBase, Unit> {
    override fun invoke(state: StoreMoreStateBase) {
        viewModel.loadSubject.onNext(state)
    }
}
