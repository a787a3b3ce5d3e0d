/*
 * For each purchase, calls ToastUtils.notifyPurchase with the repository, its sku and its token,
 * always labelling the channel "googleplay"; an empty list sends nothing.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.payment2.PurchaseInfo
import app.billing.ToastUtils

internal class PurchaseBillsConsumer(private val viewModel: PaymentDialogViewModel) :
    Function1<List<PurchaseInfo>, Unit> {
  override fun invoke(list: List<PurchaseInfo>) {
    for (purchase in list) {
      ToastUtils.notifyPurchase(
          viewModel.repository,
          purchase.skuId,
          purchase.purchaseToken,
          "googleplay"
      )
    }
  }
}
