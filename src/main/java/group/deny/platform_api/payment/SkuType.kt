/*
 * Numeric codes for the three product kinds used in payment queries.
 */
package group.deny.platform_api.payment

enum class SkuType(val value: Int) {
    CONSUMABLE(0),
    NONCONSUMABLE(1),
    SUBSCRIPTION(2)
}
