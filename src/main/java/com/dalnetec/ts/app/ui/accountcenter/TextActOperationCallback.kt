/*
 * Works like ActOperationCallback, but tags the list with 24 instead of 19. Both feed the same
 * actOperationSubject, and subscribers tell them apart by that number.
 */
package com.dalnetec.ts.app.ui.accountcenter

import app.model.ActOperationList
import app.typed.TypedOperationData

class TextActOperationCallback(private val viewModel: AccountCenterViewModel) : (ActOperationList) -> Unit {
    override fun invoke(actOperationList: ActOperationList) {
        viewModel.actOperationSubject.onNext(TypedOperationData(actOperationList, 24))
    }
}
