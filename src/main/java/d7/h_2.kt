/*
 * Each method turns the manager's parameters into the billing client's own builders and calls it.
 * The client's BillingResult always comes back as f_2, through toResult, which keeps only the
 * response code and debug message. t, g and s answer later through their listener; o returns its
 * result at once. The wrapper holds no state apart from client, so the calls need no order.
 */
package d7

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.r_2
import com.google.android.gms.ads.nonagon.signalgeneration.d_2
import com.google.firebase.messaging.i_2
import org.json.JSONObject

/**
 * The billing client as the product-details payment manager calls it: t queries purchases, g
 * acknowledges one, s queries products' details, o starts a purchase flow. Each hands on to the
 * billing client's own call and answers in the manager's terms.
 */
class h_2(val client: BillingClient) {

    fun t(params: d_2, listener: i_2) {
        // params.a picks the product type, and the listener's own type is used when it is null;
        // the listener gets the client's response unchanged.
        client.queryPurchasesAsync(params.a ?: listener.type, listener)
    }

    fun g(params: y4.a, listener: g_2) {
        // A null token is sent as an empty string. The listener gets the same token back with the
        // result, so it can match the answer to the purchase.
        val token = params.a.orEmpty()
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()) {
            listener.g(it.toResult(), token)
        }
    }

    fun s(params: r_2, listener: m_2) {
        // The first product alone sets the type of the whole query: products [(x, subs), (y,
        // inapp)] are queried as subs. An empty list is queried as INAPP.
        val type = params.products.firstOrNull()?.b ?: BillingClient.ProductType.INAPP
        val query = SkuDetailsParams.newBuilder()
            .setType(type)
            .setSkusList(params.products.map { it.a })
            .build()
        client.querySkuDetailsAsync(query) { result, details ->
            val found = ArrayList(details.orEmpty().map { l_2(it.sku, it.type, null) })
            listener.g(result.toResult(), found)
        }
    }

    fun o(activity: Activity, params: e_2): f_2 {
        val product = params.productDetails()
        val flow = BillingFlowParams.newBuilder()
        if (product != null) {
            // The SkuDetails is built only from a JSON of productId and type, taken from product.b
            // and product.c. With no product, no SkuDetails is set.
            flow.setSkuDetails(SkuDetails(JSONObject().put("productId", product.b).put("type", product.c).toString()))
        }
        params.b?.let { flow.setObfuscatedAccountId(it) }
        // The result tells only whether the flow could be started.
        return client.launchBillingFlow(activity, flow.build()).toResult()
    }

    private fun BillingResult.toResult(): f_2 = f_2(responseCode, debugMessage)
}
