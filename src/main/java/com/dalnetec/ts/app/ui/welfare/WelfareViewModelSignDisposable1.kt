/*
 * Wraps each DialogRecommend from the sign request in a ComponentResource with SuccessState,
 * carrying the value as its data.
 */
package com.dalnetec.ts.app.ui.welfare

import com.elritix.domain.model.DialogRecommend
import resource.ComponentResource
import resource.SuccessState

internal object WelfareViewModelSignDisposable1 : (DialogRecommend) -> ComponentResource<DialogRecommend> {
    override fun invoke(it: DialogRecommend): ComponentResource<DialogRecommend> {
        return ComponentResource(SuccessState, it)
    }
}
