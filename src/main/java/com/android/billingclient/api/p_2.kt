package com.android.billingclient.api

/** Builds one product of a product-details query from its id (a) and type (b); a() builds it. */
class p_2 {
    @JvmField
    var a: String? = null

    @JvmField
    var b: String? = null

    fun a(): q_2 {
        val id = requireNotNull(a) { "Product id must be provided." }
        val type = requireNotNull(b) { "Product type must be provided." }
        return q_2(id, type)
    }
}
