/*
 * Passes each WelfareSign result of the sign list request on to the view model's loadingSubject.
 */
package com.dalnetec.ts.app.ui.welfare

import app.model.WelfareSign

internal class WelfareViewModelRequestSignListDisposable1(
    private val viewModel: WelfareViewModel
) : (WelfareSign) -> Unit {
    override fun invoke(p1: WelfareSign) {
        viewModel.loadingSubject.onNext(p1)
    }
}
