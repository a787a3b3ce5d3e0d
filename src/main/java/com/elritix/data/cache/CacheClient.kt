package com.elritix.data.cache

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tencent.mmkv.MMKV

internal class CacheClient(
    context: Context
) {
    val context: Context = context.applicationContext ?: context

    @get:JvmName("cachedSerializer")
    val serializer: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    /** The Moshi instance that reads and writes the cached JSON (the names callers also use). */
    fun getSerializer(): Moshi = serializer

    fun moshi(): Moshi = serializer

    fun serializer(): Moshi = serializer

    fun chapterCache(bookId: Int): MMKV = openChapterStore(bookId)

    fun catalogCache(bookId: Int): MMKV = openCatalogStore(bookId)

    companion object {
        @JvmStatic
        fun openCatalogStore(bookId: Int): MMKV {
            // There is one store per book, so bookId 12 opens "book:12:catalog". Chapter data for
            // the same book lives in a separate store.
            return MMKV.mmkvWithID("book:" + bookId + ":catalog")
        }

        @JvmStatic
        fun openChapterStore(bookId: Int): MMKV {
            return MMKV.mmkvWithID("book:" + bookId + ":chapter")
        }
    }
}

/** The name some callers give the cache client. */
internal typealias DataCache = CacheClient
internal typealias CacheProvider = CacheClient
