/*
 * Holds a completed purchase's package, SKU, token, optional order ID and channel.
 */
package app.billing2

data class CompleteOrder(
val packageName: String,
val sku: String,
val purchaseToken: String,
val orderId: String?,
val channel: String)
