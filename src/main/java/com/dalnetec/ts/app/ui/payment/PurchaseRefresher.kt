/*
 * Ignores the received list and republishes the repository's current purchases on purchaseSubject.
 */
package com.dalnetec.ts.app.ui.payment

import app.payment2.PurchaseInfo

class PurchaseRefresher(private val viewModel: PaymentViewModel) : (List<PurchaseInfo>) -> Unit {
    override fun invoke(list: List<PurchaseInfo>) {
        viewModel.purchaseSubject.onNext(viewModel.paymentRepository.getPurchases())
    }
}
