/*
 * Passes each list of books, unchanged, to observers of the view model's stateSubject.
 */
package com.dalnetec.ts.app.ui.setting

import app.model.Book

class AutoSubscribeStateForwarder(
        private val viewModel: SubscribeViewModel
) : (List<Book>) -> Unit {

    override fun invoke(list: List<Book>) {
        viewModel.stateSubject.onNext(list)
    }
}
