/*
 * Emits each fetched Recommend unchanged to the view model's benefitSubject.
 */
package com.dalnetec.ts.app.ui.welfare

import app.model.Recommend

internal class WelfareViewModelFetchRecommendBooksDisposable1(
    private val viewModel: WelfareViewModel
) : (Recommend) -> Unit {
    override fun invoke(p1: Recommend) {
        viewModel.benefitSubject.onNext(p1)
    }
}
