package androidx.work

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Worker input under the short name its callers use: e_2(map) builds a [Data], e_2.b is the empty
 * one, e_2.c(data) gives the serialized bytes of a Data, throwing when they pass the size that
 * WorkManager accepts, and e_2.a(bytes) reads such bytes back (null or unreadable bytes give an
 * empty Data).
 */
object e_2 {
    private const val MAX_DATA_BYTES = 10 * 1024

    @JvmField
    val b: Data = Data.EMPTY

    operator fun invoke(values: Map<String, Any?>): Data = Data.Builder().putAll(values).build()

    @JvmStatic
    fun a(bytes: ByteArray?): Data {
        val values = LinkedHashMap<String, Any?>()
        if (bytes == null) {
            return Data.EMPTY
        }
        try {
            ObjectInputStream(ByteArrayInputStream(bytes)).use { input ->
                repeat(input.readInt()) {
                    values[input.readUTF()] = input.readObject()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        return Data.Builder().putAll(values).build()
    }

    @JvmStatic
    fun c(data: Data): ByteArray {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { out ->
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
