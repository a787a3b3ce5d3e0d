/*
 * Keeps only the CONSUMABLE queries and takes their sku ids. It then passes that id list to
 * queryProductDetails with the consumable type.
 */
package group.deny.platform_google.payment

import group.deny.platform_api.payment.SkuType
import app.payment.SkuQuery
import app.payment2.SkuItem

internal suspend inline fun GooglePlayPaymentCompat.queryConsumableSkuItems(skus: List<SkuQuery>): List<SkuItem> {
    // query inapp items
    return skus
        .filter { it.type == SkuType.CONSUMABLE }
        .map { it.skuId }
        .queryProductDetails(type = SkuType.CONSUMABLE)
}
