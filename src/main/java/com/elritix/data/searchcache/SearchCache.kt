package com.elritix.data.searchcache

import android.content.Context
import com.squareup.moshi.a0_2
import p.f_2

class SearchCache(context: Context) : f_2(context) {
    /**
     * Created on first access and reused after that; lazy keeps it to one instance.
     */
    val serializer: a0_2 by lazy {
        CacheClientSerializer.createMoshiSearchCache()
    }

}
