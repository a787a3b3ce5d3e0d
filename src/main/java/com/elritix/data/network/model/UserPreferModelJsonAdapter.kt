/*
 * Converts UserPreferModel to and from a JSON object with the keys id and name, in the same way
 * UserModelJsonAdapter does. fromJson matches keys through an options table and records each
 * property it reads by clearing a mask bit. It then picks the primary constructor or a cached
 * defaults constructor based on that mask, while toJson writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class UserPreferModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserPreferModel>() {

    private val options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<UserPreferModel>? = null

    /**
     * With both keys read, mask0 becomes -1 & ~0x1 & ~0x2 = ~0x3 and the direct constructor runs.
     * With only id present it stays ~0x1, bit 1 still set, so name takes its default. Unknown keys
     * are skipped, and a null for either key raises an error through unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): UserPreferModel {
        var id: Int = 0
        var name: String? = null
        // One bit per property; a cleared bit means the property was read from JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties present: call the primary constructor directly
        if (mask0 == 0x3.inv()) {
            return UserPreferModel(
                id = id,
                name = name as String
            )
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<UserPreferModel> = this.constructorRef
                ?: UserPreferModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The defaults constructor takes id, name, the mask and a marker slot passed as null.
            // When name is missing, the null passed for it is ignored in favour of the declared
            // default.
            return localConstructor.newInstance(id, name, mask0, null)
        }
    }

    /**
     * Writes id and name in that order under the keys fromJson reads, and a null model throws
     * NullPointerException instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: UserPreferModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(UserPreferModel)"
}
