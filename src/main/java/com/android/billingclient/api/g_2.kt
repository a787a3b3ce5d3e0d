package com.android.billingclient.api

/** Told the answer (f_2) to acknowledging the purchase with the given token. */
interface g_2 {
    fun g(result: f_2, purchaseToken: String)
}
