/*
 * On readiness, restores purchases through the client's purchase manager with the flag true. The
 * client must be a GooglePaymentClient or the cast throws.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import group.deny.platform_google.payment.GooglePaymentClient
import app.payment.PaymentHelper

internal class RestoreBillsSubscriber(private val client: PaymentHelper) :
    Function1<Boolean, Unit> {
  override fun invoke(ready: Boolean) {
    (client as GooglePaymentClient).purchaseManager.restorePurchases(true)
  }
}
