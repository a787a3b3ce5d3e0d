/*
 * Value pair of a SKU id and its SkuType, compared by both.
 */
package app.payment

import group.deny.platform_api.payment.SkuType

data class SkuQuery(val skuId: String, val type: SkuType)
