/*
 * Handles the SKU details answer for one purchase. It launches the Play purchase flow for the
 * first returned SKU and tags it with the order id. A failed query or an empty result is reported
 * to the owner's listener as a purchase failure with reason "gp_no_SKU".
 */
package group.deny.platform_google.payment

import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import group.deny.app.reader.ChapterReportHelper

class PurchaseFlowListener(
    private val orderId: String,
    private val owner: GooglePlayPaymentCompat,
    private val fragment: Fragment,
    private val skuId: String
) : SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        list: List<SkuDetails>?
    ) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            owner.listener?.onPurchase(
                ChapterReportHelper.createPurchaseFailureResult(skuId, "gp_no_SKU", null)
            )
            // Returns early so that no purchase flow starts after a failure was reported.
            return
        }
        // Only the first entry is used, because the query is for the single skuId.
        val skuDetails = list?.firstOrNull()
        if (skuDetails != null) {
            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(orderId)
                .build()
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the answer arrives.
            owner.billingClient.launchBillingFlow(fragment.requireActivity(), params)
        } else {
            owner.listener?.onPurchase(
                ChapterReportHelper.createPurchaseFailureResult(skuId, "gp_no_SKU", null)
            )
        }
    }
}
