/*
 * Runs a purchase consumption request as a Callable: each call reads the locally stored user id,
 * then sends it with the purchase fields given at construction to the remote source and returns
 * that result.
 */
package com.elritix.data

import java.util.concurrent.Callable

class PurchaseVerifyCallable(
    private val repository: PurchaseDataSource,
    private val packageName: String,
    private val sku: String,
    private val purchaseToken: String,
    private val game: String?,
    private val orderId: String?,
    private val signature: String?
) : Callable<Any?> {

    override fun call(): Any? {
        val userId = repository.dataSource.local.userId()
        return repository.dataSource.remote.consumePurchase(packageName, sku, purchaseToken, userId, game, orderId, signature)
    }
}
