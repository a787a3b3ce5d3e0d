package com.android.billingclient.api

/** A product-details query: the products (id and type) the builder was given. */
class r_2(builder: mb.c_2) {
    @JvmField
    val products: List<q_2> = ArrayList(builder.products)
}
