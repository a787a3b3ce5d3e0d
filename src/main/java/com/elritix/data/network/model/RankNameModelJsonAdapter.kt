/*
 * Converts RankNameModel to and from a JSON object with the keys type and name, sharing one String
 * adapter for both. fromJson reads the keys in any order, skips unknown ones, and clears one mask
 * bit per key found. With both keys present it calls the constructor directly; otherwise it calls
 * the reflected defaults constructor, which is cached after the first lookup.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAdapterUtil
import java.lang.reflect.Constructor

public class RankNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankNameModel>() {

    @Volatile
    private var constructorRef: Constructor<RankNameModel>? = null

    /**
     * The position in this list is the selectName result, so type is 0 (bit 0x1) and name is 1
     * (bit 0x2).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): RankNameModel {
        var type: String? = null
        var name: String? = null
        // A cleared bit marks a property that was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("type", "type", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("name", "name", reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties were present, so no defaults are needed.
        if (mask == 0x3.inv()) {
            return RankNameModel(
                type = type as String,
                name = name as String
            )
        } else {
            // Use the synthetic defaults constructor so missing properties take their default values.
            val localConstructor: Constructor<RankNameModel> = this.constructorRef
                ?: RankNameModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The order is the two values, then the mask, then null for the marker. A property
            // whose bit is still set ignores its passed null.
            return localConstructor.newInstance(type, name, mask, null)
        }
    }

    /**
     * A null model throws instead of being written. Both keys are always written, in the order
     * fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, value: RankNameModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(RankNameModel)") }
}
