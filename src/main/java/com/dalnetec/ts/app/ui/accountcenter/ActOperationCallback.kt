/*
 * Pushes each received ActOperationList into the view model's actOperationSubject, wrapped in
 * TypedOperationData tagged with 19.
 */
package com.dalnetec.ts.app.ui.accountcenter

import app.model.ActOperationList
import app.typed.TypedOperationData

class ActOperationCallback(private val viewModel: AccountCenterViewModel) : (ActOperationList) -> Unit {
    override fun invoke(actOperationList: ActOperationList) {
        viewModel.actOperationSubject.onNext(TypedOperationData(actOperationList, 19))
    }
}
