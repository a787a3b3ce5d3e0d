/*
 * Whatever Boolean arrives, casts the client to GooglePlayPayment and calls its processor's
 * restorePurchases with true.
 */
package com.dalnetec.ts.app.ui

import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.functions.Consumer
import app.payment.PaymentHelper

internal class RestoreBillViewModelRestoreBillsSubscribe1(private val client: PaymentHelper) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        (client as GooglePlayPayment).processor.restorePurchases(true)
    }
}
