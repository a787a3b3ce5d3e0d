package group.deny.platform_google.payment

import com.android.billingclient.api.l_2

/** A payment processor that queries products' details: its billing client and the details last found, by product id. */
interface ProductDetailsClient {
    val billingClient: d7.h_2
    val productDetailsCache: MutableMap<String, l_2>
}
