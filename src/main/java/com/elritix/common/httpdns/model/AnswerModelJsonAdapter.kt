/*
 * Reads and writes AnswerModel as JSON with Moshi. fromJson clears one bit of mask per field it
 * reads. It then uses the plain constructor when all four fields were present, and otherwise the
 * Kotlin defaults constructor, so absent fields take AnswerModel's declared defaults. toJson
 * always writes all four fields.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerModelJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerModel>() {
    /**
     * selectName returns the key's index here (0 name, 1 type, 2 TTL, 3 data), or -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "TTL", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "type")

    /**
     * The defaults constructor is looked up by reflection once and cached; Volatile lets other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<AnswerModel>? = null

    override fun fromJson(reader: JsonReader): AnswerModel {
        var name: String? = null
        var type: Int? = 0
        var ttl: Int? = 0
        var data: String? = null
        // Starts with every bit set; bits 0 to 3 stand for name, type, TTL and data, and each is
        // cleared when its field is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default.
                    name = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    type = intAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    ttl = intAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("TTL", "TTL", reader)
                    mask = mask and (0x4.inv())
                }
                3 -> {
                    data = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask = mask and (0x8.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four bits cleared leaves 0xfffffff0, meaning every field came from the JSON, so the
        // casts cannot fail.
        return if (mask == (0xfffffff0).toInt()) {
            AnswerModel(
                name as String,
                type!!,
                ttl!!,
                data as String
            )
        } else {
            // For example, JSON with only TTL and data leaves mask 0xfffffff3. Bits 0 and 1 are
            // still set, so name and type take "" and -1, and the values passed for them are
            // ignored.
            val localConstructor: Constructor<AnswerModel>? = this.constructorRef
            val constructorToUse: Constructor<AnswerModel> = localConstructor ?: AnswerModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that the defaults constructor requires.
            constructorToUse.newInstance(
                name,
                type,
                ttl,
                data,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AnswerModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("TTL")
        intAdapter.toJson(writer, value.TTL)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AnswerModel").append(')')
    }
}
