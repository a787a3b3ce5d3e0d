/*
 * Builds Retrofit service proxies for one base URL. Retrofit uses a Moshi converter with Kotlin
 * reflection adapters and RxJava2 calls subscribed on the IO scheduler. The OkHttp client, its
 * header interceptor and the Retrofit instance are each created lazily, on first create call or
 * first read of headerInterceptor's value.
 */
package com.elritix.common.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiClient(val url: String) {
    val validateEagerly: Boolean = false
    /**
     * Exposed as a Lazy so callers can reach the same interceptor instance the client uses, for
     * example to set its token.
     */
    val headerInterceptor = lazy { HeaderInterceptor() }
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(headerInterceptor.value)
            .build()
    }
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    /**
     * Each call returns a new proxy backed by the single cached Retrofit instance.
     */
    fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }
}
