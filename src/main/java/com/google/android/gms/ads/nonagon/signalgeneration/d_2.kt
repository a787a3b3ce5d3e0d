package com.google.android.gms.ads.nonagon.signalgeneration

/** The parameters of a purchases query: a is the product type asked about ("inapp" or "subs"). */
class d_2(@Suppress("UNUSED_PARAMETER") x: Int, @Suppress("UNUSED_PARAMETER") y: Int) {
    @JvmField
    var a: String? = null
}
