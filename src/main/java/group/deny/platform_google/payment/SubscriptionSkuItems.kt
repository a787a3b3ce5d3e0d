/*
 * Mirrors the consumable query for SUBSCRIPTION entries only. NONCONSUMABLE queries match neither
 * this filter nor the consumable one.
 */
package group.deny.platform_google.payment

import group.deny.platform_api.payment.SkuType
import app.payment.SkuQuery
import app.payment2.SkuItem

internal suspend inline fun GooglePlayPaymentCompat.querySubscriptionSkuItems(skus: List<SkuQuery>): List<SkuItem> {
    return skus
        .filter { it.type == SkuType.SUBSCRIPTION }
        .map { it.skuId }
        .queryProductDetails(type = SkuType.SUBSCRIPTION)
}
