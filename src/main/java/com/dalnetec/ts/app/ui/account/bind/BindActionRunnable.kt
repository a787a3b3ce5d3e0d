package com.dalnetec.ts.app.ui.account.bind

import group.deny.app.reader.ReactiveUtils

/**
 * Completion action for a bind or unbind request. Either branch reports success first, then
 * reloads the bound accounts.
 */
class BindActionRunnable(private val viewModel: BindViewModel, private val actionId: Int) : io.reactivex.functions.Action {
    override fun run() {
        // Ids 0 to 2 finish a bind request, any other id finishes an unbind request
        when (actionId) {
            0, 1, 2 -> {
                viewModel.bindStateSubject.onNext(ReactiveUtils.successState(""))
                viewModel.refreshBindAccounts()
            }
            else -> {
                viewModel.unbindStateSubject.onNext(ReactiveUtils.successState(""))
                viewModel.refreshBindAccounts()
            }
        }
    }
}
