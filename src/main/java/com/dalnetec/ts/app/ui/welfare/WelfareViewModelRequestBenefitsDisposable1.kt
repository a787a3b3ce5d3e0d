/*
 * Maps each Benefits result to a ComponentResource through the toResource extension, for the
 * benefits request stream.
 */
package com.dalnetec.ts.app.ui.welfare

import group.deny.app.reader.toResource
import app.model.Benefits
import resource.ComponentResource

internal object WelfareViewModelRequestBenefitsDisposable1 : (Benefits) -> ComponentResource<Benefits> {
    override fun invoke(it: Benefits): ComponentResource<Benefits> {
        return it.toResource()
    }
}
