/*
 * When called, asks the service to verify a store purchase, passing the package, SKU, token, extra
 * data, signature and the preferences' l() value; whatever verifyPurchase returns is the result.
 */
package com.elritix.data

import java.util.concurrent.Callable

class VerifyPurchaseCallable(
    val repository: PurchaseDataSource,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val extraData: String?,
    val signature: String?
) : Callable<Any> {
    override fun call(): Any {
        val ltv_signature = signature
        return repository.let {
            val sectionId = it.coreStore.preferences.l()
            it.coreStore.networkApi.verifyPurchase(packageName, sku, purchaseToken, extraData, sectionId, ltv_signature)
        }
    }

}
