/*
 * Pairs product info with an optional SKU item, compared by both values.
 */
package app.billing2

import app.model.ProductInfo
import app.payment2.SkuItem

data class SkuWrapper(val product: ProductInfo, val sku: SkuItem?)
