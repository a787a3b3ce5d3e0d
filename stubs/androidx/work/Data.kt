// Stand-in for androidx.work.Data (AndroidX work-runtime): the key/value input and output of a worker.
package androidx.work

/**
 * Any object is kept as it is here, while the library's Builder.put throws
 * IllegalArgumentException for a value of a type Data does not support.
 */
class Data internal constructor(values: Map<String, Any?>) {
    private val values: Map<String, Any?> = HashMap(values)

    val keyValueMap: Map<String, Any?>
        get() = java.util.Collections.unmodifiableMap(values)

    fun getString(key: String): String? = values[key] as? String

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = values[key] as? Boolean ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int = values[key] as? Int ?: defaultValue

    fun getLong(key: String, defaultValue: Long): Long = values[key] as? Long ?: defaultValue

    fun getFloat(key: String, defaultValue: Float): Float = values[key] as? Float ?: defaultValue

    fun getDouble(key: String, defaultValue: Double): Double = values[key] as? Double ?: defaultValue

    @Suppress("UNCHECKED_CAST")
    fun getStringArray(key: String): Array<String?>? = values[key] as? Array<String?>

    fun <T> hasKeyWithValueOfType(key: String, klass: Class<T>): Boolean {
        val value = values[key]
        return value != null && klass.isAssignableFrom(value.javaClass)
    }

    fun size(): Int = values.size

    /**
     * Map equality compares array values by identity, so two Data holding equal but separate
     * String arrays are unequal here, while the library's equals compares arrays by content.
     */
    override fun equals(other: Any?): Boolean = other is Data && other.values == values

    override fun hashCode(): Int = values.hashCode()

    override fun toString(): String = "Data {$values}"

    class Builder {
        private val values = LinkedHashMap<String, Any?>()

        fun putBoolean(key: String, value: Boolean): Builder = put(key, value)

        fun putInt(key: String, value: Int): Builder = put(key, value)

        fun putLong(key: String, value: Long): Builder = put(key, value)

        fun putFloat(key: String, value: Float): Builder = put(key, value)

        fun putDouble(key: String, value: Double): Builder = put(key, value)

        fun putString(key: String, value: String?): Builder = put(key, value)

        fun putStringArray(key: String, value: Array<String?>): Builder = put(key, value)

        fun putAll(other: Data): Builder = putAll(other.keyValueMap)

        fun putAll(other: Map<String, Any?>): Builder {
            for ((key, value) in other) {
                put(key, value)
            }
            return this
        }

        fun put(key: String, value: Any?): Builder {
            values[key] = value
            return this
        }

        fun build(): Data = Data(values)
    }

    companion object {
        @JvmField
        val EMPTY: Data = Builder().build()

        /** The most bytes a serialized Data may take. */
        const val MAX_DATA_BYTES = 10 * 1024

        /** Reads bytes that toByteArrayInternal wrote; null or unreadable bytes give an empty Data. */
        @JvmStatic
        fun fromByteArray(bytes: ByteArray?): Data {
            val values = LinkedHashMap<String, Any?>()
            if (bytes == null) {
                return EMPTY
            }
            try {
                java.io.ObjectInputStream(java.io.ByteArrayInputStream(bytes)).use { input ->
                    repeat(input.readInt()) {
                        values[input.readUTF()] = input.readObject()
                    }
                }
            } catch (e: java.io.IOException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            return Builder().putAll(values).build()
        }

        /** The serialized bytes of data; throws when they pass MAX_DATA_BYTES. */
        @JvmStatic
        fun toByteArrayInternal(data: Data): ByteArray {
            val bytes = java.io.ByteArrayOutputStream()
            java.io.ObjectOutputStream(bytes).use { out ->
                out.writeInt(data.size())
                for ((key, value) in data.keyValueMap) {
                    out.writeUTF(key)
                    out.writeObject(value)
                }
            }
            check(bytes.size() <= MAX_DATA_BYTES) { "Data cannot occupy more than $MAX_DATA_BYTES bytes when serialized" }
            return bytes.toByteArray()
        }
    }
}
