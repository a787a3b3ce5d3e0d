package com.elritix.compontent.jsbridge.offline.net

import app.offline.OfflineConfig
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 创建网络请求
 */
class HttpClient() {
    /**
     * Built on first request and reused for later calls from this instance.
     */
    private val okClient by lazy { OkHttpClient() }


    /**
     * Asynchronous: the callback runs on an OkHttp thread, not the caller's.
     */
    fun enqueueRequest(url: String, responseCallBack: Callback) {
        val request = Request.Builder().apply {
            url(url)
            // Every request carries the app, device and locale headers from OfflineConfig.
            header("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            header("User-Agent", OfflineConfig.UA)
            header(
                "X-App-Version",
                OfflineConfig.APP_VERSION
            )
            header("X-App-Fc", OfflineConfig.appKey)
            header(
                "Device-Uuid",
                OfflineConfig.DEVICE_ID
            )
            header("Accept-Language", OfflineConfig.LANG)
            header(
                "X-TIMEZONE",
                OfflineConfig.TIMEZONE
            )
            header("X-OPERATOR", OfflineConfig.OPERATOR_INFO)
        }.build()

        okClient.newCall(request).enqueue(responseCallBack)
    }
}
