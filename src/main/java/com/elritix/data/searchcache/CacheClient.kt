/*
 * Supplies a lazily built Moshi instance with Kotlin reflection support as the JSON serializer
 * that BaseCacheClient uses for its context-bound cache.
 */
package com.elritix.data.searchcache

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cache.BaseCacheClient

class CacheClient(context: Context) : BaseCacheClient(context) {
    private val serializer by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory())
            .build()
    }

    override val jsonSerializer: Moshi
        get() = serializer

}
