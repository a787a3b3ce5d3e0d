package com.android.billingclient.api

/**
 * A purchase flow's parameters, built in place: d holds the products' params (each a
 * androidx.work.impl.model.l_2 with the product's details, l_2, in a_3), b the order id the
 * purchase carries; i() gives the finished parameters.
 */
class e_2 {
    @JvmField
    var d: ArrayList<*> = ArrayList<Any?>()

    @JvmField
    var b: String? = null

    fun i(): e_2 = this

    /** The first product's details, or null when none was given. */
    fun productDetails(): l_2? = (d.firstOrNull() as? androidx.work.impl.model.l_2)?.a_3 as? l_2

    companion object {
        @JvmStatic
        fun b(): e_2 = e_2()
    }
}
