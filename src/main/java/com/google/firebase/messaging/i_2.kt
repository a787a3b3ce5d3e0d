package com.google.firebase.messaging

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import group.deny.platform_google.payment.GooglePaymentHandler

/**
 * The answer to a purchases query of the given type (kind 4, the payment manager's query): with
 * redeliver set and code 0, the purchases paid but not yet acknowledged go to the manager again,
 * as after a purchase. Without it (the subscription query on connect) nothing is passed on.
 */
class i_2(
    val type: String,
    val kind: Int,
    private val handler: GooglePaymentHandler,
    private val redeliver: Boolean,
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (!redeliver || billingResult.responseCode != 0) {
            return
        }
        val pending = purchases.filter { it.purchaseState == 1 && !it.isAcknowledged }
        if (pending.isNotEmpty()) {
            handler.onPurchasesUpdated(billingResult, pending)
        }
    }
}
