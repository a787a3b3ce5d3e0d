/*
 * Whenever a purchase list arrives, asks the repository to restore bills and pushes the returned
 * value onto restoredBillsSubject; the list's contents are not used.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.payment2.PurchaseInfo

internal class PurchaseRefreshForwarder(private val viewModel: PaymentDialogViewModel) :
    Function1<List<PurchaseInfo>, Unit> {
  override fun invoke(list: List<PurchaseInfo>) {
    val restoreResult = viewModel.repository.restoreBills()
    viewModel.restoredBillsSubject.onNext(restoreResult)
  }
}
