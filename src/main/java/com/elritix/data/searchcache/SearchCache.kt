/*
 * Gives the base cache client a Moshi serializer that handles Kotlin classes through reflection.
 */
package com.elritix.data.searchcache

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cache.BaseCacheClient

class SearchCache(context: Context) : BaseCacheClient(context) {
    /**
     * Created on first access, then reused.
     */
    val serializer: Moshi by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    override val jsonSerializer: Moshi
        get() = serializer
}
