package com.dalnetec.ts.app.ui.exclusive

import resource.ComponentResource

internal class RecommendRequestSink(
    val viewModel: ExclusiveViewModel,
) : (ComponentResource) -> Unit {
    override fun invoke(p1: ComponentResource) {
        // Every resource is forwarded unchanged to recommendSubject, empty ones included.
        viewModel.recommendSubject.onNext(p1)
    }
}
