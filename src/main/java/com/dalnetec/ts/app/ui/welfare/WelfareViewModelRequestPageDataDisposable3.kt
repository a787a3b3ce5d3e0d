/*
 * Forwards each error resource from the page data request to the view model's errorSubject for its
 * observers.
 */
package com.dalnetec.ts.app.ui.welfare

import resource.ComponentResource

internal class WelfareViewModelRequestPageDataDisposable3(
    private val viewModel: WelfareViewModel
) : (ComponentResource<Throwable>) -> Unit {
    override fun invoke(p1: ComponentResource<Throwable>) {
        viewModel.errorSubject.onNext(p1)
    }
}
