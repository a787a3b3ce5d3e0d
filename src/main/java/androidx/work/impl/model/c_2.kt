package androidx.work.impl.model

import com.tencent.mmkv.MMKV
import storage.KeyValueStore

/**
 * The data layer's preference store (CoreStore.preferences): strings, numbers and flags kept under
 * keys in one key-value store, and the cache client whose Moshi serializes the JSON kept there.
 */
class c_2 {
    /** The cache client (a com.elritix.data.cache.CacheClient) that CoreStore hands in. */
    @JvmField
    var a_3: Any? = null

    /** The name of the store's log channel. */
    @JvmField
    var b: String? = null

    /** a_3 as the cache client it is. */
    internal val cache: com.elritix.data.cache.CacheClient
        get() = a_3 as com.elritix.data.cache.CacheClient

    private val kv: MMKV get() = MMKV.defaultMMKV()

    /** The key-value store these preferences are kept in. */
    val storage: KeyValueStore get() = KeyValueStore.instance()

    /** The string under key, or "" when none is stored. */
    fun j(key: String): String = kv.decodeString(key) ?: ""

    fun getString(key: String): String = j(key)

    fun s(key: String, value: String) {
        kv.encode(key, value)
    }

    /** The time (or other long) under key, or 0 when none is stored. */
    fun i(key: String): Long = kv.decodeLong(key, 0L)

    fun r(value: Long, key: String) {
        kv.encode(key, value)
    }

    fun cachePreferences(value: Long, key: String) = r(value, key)

    fun k(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = k(key, defaultValue)

    fun t(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    /** The reading section the user chose (the store's channel of books), 0 when none is set. */
    fun l(): Int = kv.decodeInt("system:section", 0)

    /** The ids of the shielded chapters of a book, or null when none are stored. */
    fun m(bookId: Int): List<Int>? {
        val value = kv.decodeString("book_shield_list:$bookId") ?: return null
        if (value.isEmpty()) return emptyList()
        return value.split(",").mapNotNull { it.trim().toIntOrNull() }
    }

    /** The VIP detail cached as JSON under key, or null when none is cached. */
    fun n(key: String): com.elritix.data.network.model.UserVipOwnerModel? {
        val json = kv.decodeString(key)
        if (json.isNullOrEmpty()) return null
        return com.elritix.data.network.model.UserVipOwnerModelJsonAdapter(cache.getSerializer()).fromJson(json)
    }

    fun x(bookId: Int, chapterIds: List<Int>) {
        kv.encode("book_shield_list:$bookId", chapterIds.joinToString(","))
    }
}
