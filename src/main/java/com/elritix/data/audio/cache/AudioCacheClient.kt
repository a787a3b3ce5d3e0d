/*
 * Extends BaseCacheClient for a Context and builds a Moshi instance with Kotlin reflection
 * adapters on the first read of serializer.
 */
package com.elritix.data.audio.cache

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cache.BaseCacheClient

class AudioCacheClient(context: Context) : BaseCacheClient(context) {

    private val serializer by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

}
