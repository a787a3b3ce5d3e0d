/*
 * Adds a lazily built Moshi instance, with Kotlin reflection adapters, on top of the base cache
 * client.
 */
package com.elritix.data.commentcache

import android.content.Context
import cache.BaseCacheClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class CacheClient(context: Context) : BaseCacheClient(context) {
    val serializer by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
}
