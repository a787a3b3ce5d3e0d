package com.dalnetec.ts.app.ui.welfare

import com.elritix.domain.model.DialogRecommend
import resource.ComponentResource

internal class WelfareViewModelSignDisposable3(
    private val viewModel: WelfareViewModel
) : (ComponentResource<DialogRecommend>) -> Unit {
    /**
     * Forwards the sign result resource unchanged to infoSubject.
     */
    override fun invoke(p1: ComponentResource<DialogRecommend>) {
        viewModel.infoSubject.onNext(p1)
    }
}
