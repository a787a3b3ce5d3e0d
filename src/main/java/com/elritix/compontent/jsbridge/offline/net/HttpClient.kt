/*
 * Sends asynchronous GET requests with a fixed set of headers through one lazily built
 * OkHttpClient, handing the outcome to the caller's Callback.
 */
package com.elritix.compontent.jsbridge.offline.net

import app.offline.OfflineConfig
import com.facebook.appevents.g_2
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 创建网络请求
 */
class HttpClient() {
    /**
     * Built on the first request and reused afterwards, so all calls from one instance share its
     * connection pool.
     */
    private val okClient by lazy { OkHttpClient() }


    fun enqueueRequest(url: String, responseCallBack: Callback) {
        val request = Request.Builder().apply {
            // OkHttp's url throws IllegalArgumentException for a string that is not an http or
            // https URL.
            url(url)
            // Every request carries the app, device and locale headers (OfflineConfig and the API client's g_2).
            header("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            header("User-Agent", g_2.UA)
            header(
                "X-App-Version",
                OfflineConfig.appVersion
            )
            header("X-App-Fc", OfflineConfig.appKey)
            header(
                "Device-Uuid",
                g_2.DEVICE_ID
            )
            header("Accept-Language", g_2.LANG)
            header(
                "X-TIMEZONE",
                g_2.TIMEZONE
            )
            header("X-OPERATOR", g_2.OPERATOR_INFO)
        }.build()

        // enqueue returns at once; the callback runs later on an OkHttp worker thread.
        okClient.newCall(request).enqueue(responseCallBack)
    }
}
