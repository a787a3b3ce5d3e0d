package mb

import com.android.billingclient.api.q_2

/** Builds a product-details query: n(list) sets the products asked about. */
class c_2(@Suppress("UNUSED_PARAMETER") unused: Any?) {
    var products: List<q_2> = emptyList()

    fun n(list: List<q_2>): c_2 {
        products = list
        return this
    }
}
