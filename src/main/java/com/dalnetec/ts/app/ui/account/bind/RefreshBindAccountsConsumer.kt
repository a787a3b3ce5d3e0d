/*
 * Passes each refreshed bind-account resource unchanged to the view model's messageSubject.
 */
package com.dalnetec.ts.app.ui.account.bind

import app.model.BindAccount
import resource.ComponentResource

internal class RefreshBindAccountsConsumer(private val viewModel: BindViewModel) :
    (ComponentResource<BindAccount>) -> Unit {
    override fun invoke(p1: ComponentResource<BindAccount>) {
        viewModel.messageSubject.onNext(p1)
    }
}
