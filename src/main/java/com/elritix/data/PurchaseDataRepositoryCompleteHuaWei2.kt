/*
 * Handles a completed Huawei payment by first calling cancelBalanceRefresh, then deleting the
 * local record for the sku under huaweiChannel, or under "huawei" when that channel is null.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel

internal class PurchaseDataRepositoryCompleteHuaWei2(
    private val dataSource: PurchaseDataRepository,
    private val sku: String,
    private val huaweiChannel: String?
) : Function1<PaymentResultModel, Unit> {
    override fun invoke(model: PaymentResultModel) {
        dataSource.coreStore.cancelBalanceRefresh()
        dataSource.coreStore.database.deleteByChannel(sku, huaweiChannel ?: "huawei")
    }
}
