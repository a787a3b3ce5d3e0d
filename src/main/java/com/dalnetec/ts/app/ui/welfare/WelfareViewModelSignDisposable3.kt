/*
 * Acts as the consumer at the end of the sign stream, handing each wrapped DialogRecommend to the
 * view model so that observers of rulesSubject see sign outcomes.
 */
package com.dalnetec.ts.app.ui.welfare

import com.elritix.domain.model.DialogRecommend
import resource.ComponentResource

internal class WelfareViewModelSignDisposable3(
    private val viewModel: WelfareViewModel
) : (ComponentResource<DialogRecommend>) -> Unit {
    /**
     * Forwards the sign result resource unchanged to rulesSubject.
     */
    override fun invoke(p1: ComponentResource<DialogRecommend>) {
        viewModel.rulesSubject.onNext(p1)
    }
}
