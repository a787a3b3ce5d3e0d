/*
 * Pushes each benefits resource into the view model's signSubject, so its observers receive the
 * benefits data.
 */
package com.dalnetec.ts.app.ui.welfare

import app.model.Benefits
import resource.ComponentResource

internal class WelfareViewModelRequestBenefitsDisposable3(
    private val viewModel: WelfareViewModel
) : (ComponentResource<Benefits>) -> Unit {
    override fun invoke(p1: ComponentResource<Benefits>) {
        viewModel.signSubject.onNext(p1)
    }
}
