package com.android.billingclient.api

/** The billing client, under the name the product-details payment manager takes it by. */
typealias a = BillingClient
