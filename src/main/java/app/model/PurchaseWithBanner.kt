/*
 * Untyped purchase list paired with an optional Banner that may be null.
 */
package app.model

data class PurchaseWithBanner(
        val data: List<Any>,
        val banner: Banner?
)
