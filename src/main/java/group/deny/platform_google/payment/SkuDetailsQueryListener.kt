/*
 * Turns a SkuDetails query answer into SkuItem values and resumes the suspended caller with them.
 * It also stores each SkuDetails in the owner's cache, keyed by SKU. A non-OK answer resumes with
 * an empty list. A continuation may be resumed only once, so each instance must serve only one
 * query.
 */
package group.deny.platform_google.payment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.payment2.SkuItem
import app.payment2.SkuOffer

class SkuDetailsQueryListener(
    private val continuation: Continuation<List<SkuItem>>,
    private val owner: GooglePlayPaymentCompat
) : SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        list: List<SkuDetails>?
    ) {
        val responseCode = billingResult.responseCode


        // A null list from an OK response gives an empty result, not a failure.
        val skuDetailsListValue: List<SkuDetails> = list ?: emptyList()
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            list.toString()
            val result = skuDetailsListValue.map {
                val introductoryPrice = it.introductoryPrice
                // An introductory price makes the item discounted, and it then carries exactly one
                // offer with that price.
                val isDiscount = introductoryPrice.isNotEmpty()
                val productId = it.sku
                val userPrice = it.priceCurrencyCode
                val localizedPrice = it.price
                // The amount is in micros, so a price of 1.99 gives 1990000.
                val originalPrice = it.priceAmountMicros

                val skuItemOffers = if (isDiscount) {
                    val discountLocalizedPrice = it.introductoryPrice
                    val discountPrice = it.introductoryPriceAmountMicros

                    listOf(
                        SkuOffer(
                            id = "",
                            price = discountLocalizedPrice,
                            microsPrice = discountPrice
                        )
                    )
                } else {
                    emptyList()
                }

                SkuItem(
                    id = productId,
                    currency = userPrice,
                    price = localizedPrice,
                    microsPrice = originalPrice,
                    introductory = isDiscount,
                    offers = skuItemOffers
                )
            }
            // The caller resumes before the cache below is filled.
            continuation.resume(result)

            skuDetailsListValue.forEach { skuDetails ->
                val productId = skuDetails.sku
                // Entries overwrite any earlier entry with the same SKU.
                owner.skuDetailsCache.put(productId, skuDetails)
            }
        } else {
            // Failures are not cached, and the caller cannot tell them apart from an empty OK
            // answer.
            continuation.resume(emptyList())
        }
    }
}
