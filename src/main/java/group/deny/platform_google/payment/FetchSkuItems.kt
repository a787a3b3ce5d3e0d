/*
 * Runs the subscription and consumable queries concurrently and joins them into one list, with
 * consumables first. Inside coroutineScope, a failure in either query cancels the other and is
 * rethrown here.
 */
package group.deny.platform_google.payment

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.payment.SkuQuery
import app.payment2.SkuItem

internal suspend fun GooglePlayPaymentCompat.fetchSkuItems(
    skus: List<SkuQuery>
): List<SkuItem> = coroutineScope {
    val subsSkuItemDeferred = async { querySubscriptionSkuItems(skus) }
    val inAppSkuItemDeferred = async { queryConsumableSkuItems(skus) }
    ArrayList<SkuItem>().apply {
        addAll(inAppSkuItemDeferred.await())
        addAll(subsSkuItemDeferred.await())
    }
}
