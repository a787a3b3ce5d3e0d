/*
 * Forwards the resource from a bind request to the view model's messageSubject without change.
 */
package com.dalnetec.ts.app.ui.account.bind

import app.model.BindAccount
import resource.ComponentResource

internal class RequestBindMessageConsumer(private val viewModel: BindViewModel) :
    (ComponentResource<BindAccount>) -> Unit {
    override fun invoke(p1: ComponentResource<BindAccount>) {
        viewModel.messageSubject.onNext(p1)
    }
}
