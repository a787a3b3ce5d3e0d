/*
 * Handles a completed Google Play payment by deleting the local record for the sku under the
 * googleplay channel; the payment result itself is ignored.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class PurchaseDataRepositoryCompleteGooglePlay2(
    private val dataSource: PurchaseDataRepository,
    private val sku: String
) : Function1<PaymentResultModel, Unit> {
    override fun invoke(model: PaymentResultModel) {
        dataSource.coreStore.database.deleteByChannel(sku, "googleplay")
    }
}
