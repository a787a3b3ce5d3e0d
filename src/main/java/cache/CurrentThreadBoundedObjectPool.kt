package cache

/** A cache of at most maxSize entries that drops the least recently used one first. */
typealias CurrentThreadBoundedObjectPool<K, V> = android.util.LruCache<K, V>
