/*
 * Saves each received purchase's SKU id and token under the googleplay channel; an empty list
 * saves nothing.
 */
package com.dalnetec.ts.app.ui.payment

import app.billing.savePurchase
import app.payment2.PurchaseInfo

class PurchaseConsumer(private val viewModel: PaymentViewModel) :
    (List<PurchaseInfo>) -> Unit {
    override fun invoke(list: List<PurchaseInfo>) {
        list.forEach {
            viewModel.paymentRepository.savePurchase(it.skuId, it.purchaseToken, "googleplay")
        }
    }
}
