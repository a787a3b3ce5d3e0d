package app.cache

import java.util.concurrent.ConcurrentHashMap

/** The process-wide cache of per-book items, each under a key within its book. */
class CacheManager private constructor() {

    private val items = ConcurrentHashMap<Long, ConcurrentHashMap<String, Any>>()

    fun remove(bookId: Long, key: String) {
        items[bookId]?.remove(key)
    }

    companion object {
        private val instance = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = instance
    }
}
