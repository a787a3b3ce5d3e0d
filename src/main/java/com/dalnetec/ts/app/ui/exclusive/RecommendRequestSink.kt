/*
 * Pushes each recommendation resource onto the view model's recommendSubject, so every current
 * subscriber of that subject receives it.
 */
package com.dalnetec.ts.app.ui.exclusive

import app.model.UpdatedBookList
import resource.ComponentResource

internal class RecommendRequestSink(
    val viewModel: ExclusiveViewModel,
) : (ComponentResource<UpdatedBookList>) -> Unit {
    override fun invoke(p1: ComponentResource<UpdatedBookList>) {
        viewModel.recommendSubject.onNext(p1)
    }
}
