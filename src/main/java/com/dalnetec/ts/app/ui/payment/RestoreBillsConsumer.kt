/*
 * Ignores its argument and asks Google Play billing to query purchases; the client must be
 * GooglePlayPayment.
 */
package com.dalnetec.ts.app.ui.payment

import app.payment.PaymentHelper
import group.deny.platform_google.payment.GooglePlayPayment

class RestoreBillsConsumer(private val client: PaymentHelper) : (Boolean) -> Unit {
    override fun invoke(none: Boolean) {
        (client as GooglePlayPayment).billing.queryPurchases(true)
    }

}
