/*
 * Holds one shared OkHttpClient, built on first access, that adds PurchaseResult with the
 * tracker's header provider and logs full bodies only in debug builds.
 */
package com.elritix.xm.analysis

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object ApiClient {
    val lazyClient: OkHttpClient
        get() = client
    private val client: OkHttpClient by lazy {
        // Interceptors run in the order added, so the logger sees requests after PurchaseResult
        // has handled them.
        OkHttpClient.Builder()
            .addInterceptor(PurchaseResult(EventTracker.tracker.headerProvider))
            .addInterceptor(HttpLoggingInterceptor().setLevel(if (EventTracker.tracker.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
            .build()
    }
}
