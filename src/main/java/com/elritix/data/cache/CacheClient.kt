package com.elritix.data.cache

import android.content.Context
import base.ContextHolder
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV

internal class CacheClient(
    context: Context
) : ContextHolder(context) {

    val serializer: Moshi by lazy { cacheClientSerializer() }
    val adapter by lazy { cacheClientAdapter() }
    val adapterRequest by lazy { cacheClientAdapterRequest() }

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
