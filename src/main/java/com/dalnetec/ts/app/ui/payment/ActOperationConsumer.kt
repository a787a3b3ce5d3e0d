/*
 * Forwards each received ActOperationList unchanged to the view model's dialogSubject for dialog
 * observers.
 */
package com.dalnetec.ts.app.ui.payment

import app.model.ActOperationList

class ActOperationConsumer(private val viewModel: PaymentViewModel) : (ActOperationList) -> Unit {
    override fun invoke(operation: ActOperationList) {
        viewModel.dialogSubject.onNext(operation)
    }
}
