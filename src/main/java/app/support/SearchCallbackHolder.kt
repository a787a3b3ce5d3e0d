/*
 * Casts the stored fields to a payment manager, a fragment and a sku string, then either wraps the
 * first returned detail in a one-entry params list and passes it, with the order id and the
 * fragment's activity, to the manager's billingClient, or reports a "gp_no_SKU" error to the
 * manager's listener.
 */
package app.support

import androidx.fragment.app.Fragment
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.m_2
import group.deny.app.reader.ReactiveUtils
import group.deny.platform_google.payment.BillingPaymentManager

/**
 * The product-details callback of a purchase: the order id (query), the payment manager
 * (singleReady), the fragment (latest) and the sku id (co).
 */
class SearchCallbackHolder(
    val query: String,
    val singleReady: Any?,
    val latest: Any?,
    val co: Any?,
) : m_2 {

    override fun g(result: f_2, skuDetailsList: ArrayList<*>) {
        // These casts throw ClassCastException if the constructor was given other types.
        val helper = singleReady as BillingPaymentManager
        val activity = latest as Fragment
        val skuId = co as String
        val orderId = query

        // Any nonzero b is reported with the same error as an empty list.
        if (result.b == 0) {
            // Only the first entry is used, and an empty list gives null.
            val skuDetails = skuDetailsList.firstOrNull() as l_2?
            if (skuDetails != null) {
                val productDetailsParamsList = androidx.work.impl.model.l_2()
                productDetailsParamsList.a_3 = skuDetails
                // The offer token is set only when both a() and its d are non-null.
                if (skuDetails.a() != null) {
                    val offerToken = skuDetails.a().d
                    if (offerToken != null) {
                        productDetailsParamsList.b = offerToken
                    }
                }
                val productParams = listOf(productDetailsParamsList.a())
                val builder = e_2.b()
                builder.d = ArrayList(productParams)
                builder.b = orderId
                val flowParams = builder.i()
                // requireActivity throws IllegalStateException if the fragment is detached when
                // this runs.
                helper.billingClient.o(activity.requireActivity(), flowParams)
            } else {
                // With a null listener the error is dropped.
                helper.listener?.onPurchase(
                    ReactiveUtils.paymentError(
                        skuId, "gp_no_SKU", null
                    )
                )
            }
        } else {
            helper.listener?.onPurchase(
                ReactiveUtils.paymentError(
                    skuId,
                    "gp_no_SKU",
                    null
                )
            )
        }
    }
}
