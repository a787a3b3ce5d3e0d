package storage

import com.tencent.mmkv.MMKV

/**
 * The app's default key-value store: the same values the preference store (CoreStore.preferences)
 * reads and writes.
 */
class KeyValueStore private constructor(private val kv: MMKV) {

    fun getString(key: String): String? = kv.decodeString(key)

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    fun getInt(defaultValue: Int, key: String): Int = kv.decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    fun getLong(key: String): Long = kv.decodeLong(key, 0L)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kv.decodeBool(key, defaultValue)

    /** This store (the default one). */
    fun defaultStore(): KeyValueStore = this

    companion object {
        private val default by lazy { KeyValueStore(MMKV.defaultMMKV()) }

        @JvmStatic
        fun instance(): KeyValueStore = default
    }
}
