/*
 * Forwards each Recommend it receives, unchanged, to the view model's deleteSubject.
 */
package com.dalnetec.ts.app.ui.bookdetail

import app.model.Recommend

class RecommendConsumer(private val viewModel: BookDetailViewModel) : (Recommend) -> Unit {
    override fun invoke(it: Recommend) {
        viewModel.deleteSubject.onNext(it)
    }
}
