package com.bumptech.glide.load.engine

import androidx.core.util.c_2
import diskcache.CacheSource

/** A job that loads one resource: it caches on disk through diskCacheProvider and goes back to pool once done. */
class l_2(@JvmField val diskCacheProvider: CacheSource, @JvmField val pool: c_2) {
    /** Hands this job back to its pool. */
    fun release() {
        pool.b(this)
    }
}
