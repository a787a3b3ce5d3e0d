package com.android.billingclient.api

/** One product of a product-details query: its id (a) and its type (b), such as "inapp" or "subs". */
class q_2(@JvmField val a: String, @JvmField val b: String)
