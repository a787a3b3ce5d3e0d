/*
 * Wraps fetchSkuItems in a cold Flow. Each collection runs the fetch on Dispatchers.IO and emits
 * exactly one combined list, and any exception reaches the collector.
 */
package group.deny.platform_google.payment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.payment.SkuQuery
import app.payment2.SkuItem

internal fun GooglePlayPaymentCompat.fetchProductFlow(
    skus: List<SkuQuery>
): Flow<List<SkuItem>> = flow {
    val products: List<SkuItem> = withContext(Dispatchers.IO) { fetchSkuItems(skus) }
    emit(products)
}
