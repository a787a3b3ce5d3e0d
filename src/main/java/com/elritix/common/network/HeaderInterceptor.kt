/*
 * Adds a lang query parameter and a fixed set of app, device and authorization headers to every
 * outgoing request. After the response arrives, it estimates how far the device clock is from the
 * server clock using the response Date header. token and clockSkew are mutable fields shared
 * across all requests through this instance, so setting token affects every later call.
 */
package com.elritix.common.network

import com.facebook.appevents.g_2
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    var token: String? = null
    var clockSkew: Long = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val originalHttpUrl: HttpUrl = original.url
        val url: HttpUrl = originalHttpUrl
            .newBuilder()
            .addQueryParameter("lang", g_2.g)
            .build()

        val request: Request = original.newBuilder()
            .addHeader("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            .addHeader("User-Agent", g_2.a_3)
            .addHeader("X-App-Version", g_2.e)
            .addHeader("X-App-Fc", g_2.b_4)
            .addHeader("X-App-MediaSource", g_2.c)
            .addHeader("X-App-BuildChannel", g_2.d)
            .addHeader("Authorization", token.orEmpty())
            .addHeader("Device-Uuid", g_2.f)
            .addHeader("Accept-Language", g_2.g)
            .addHeader("X-TIMEZONE", g_2.h)
            .addHeader("X-OPERATOR", g_2.i)
            .url(url)
            .build()

        val startNs = System.nanoTime()
        val response: Response = chain.proceed(request)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val dateStr = response.header("Date")
        if (dateStr != null) {
            // If parsing fails, the exception is swallowed and clockSkew keeps its previous value.
            try {
                val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
                val date = sdf.parse(dateStr)
                // Adds half the round trip, treating the server as having stamped Date midway
                // through the call.
                val serverTime = date.getTime() + tookMs / 2
                val now = System.currentTimeMillis()
                // Skew is in whole seconds and is positive when the device is ahead; for example,
                // now 10000 ms and serverTime 7500 ms gives 2, because integer division truncates.
                clockSkew = (now - serverTime) / 1000
            } catch (e: Exception) {
                // ignored
            }
        }
        return response
    }
}
