/*
 * Converts MessageModel to and from a JSON object with the keys code, desc, message and
 * reward_value. fromJson walks the object once. It matches each key against the options table,
 * reads the value with the int or string adapter, and records in a bitmask which properties it
 * saw. When all four appear it calls the plain constructor. Otherwise it passes the mask to
 * Kotlin's defaults constructor, found once by reflection and kept in constructorRef.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

class MessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageModel>() {
    override fun fromJson(reader: JsonReader): MessageModel {
        var code: Int? = 0
        var desc: String? = null
        var message: String? = null
        var rewardValue: Int? = 0
        // One bit per property, cleared once the property has been read
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the four keys fails with the exception from
                    // unexpectedNull, which names both the property and the JSON key; a repeated
                    // key overwrites the earlier value.
                    code = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("code", "code", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("desc", "desc", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("message", "message", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    rewardValue = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("rewardValue", "reward_value", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // selectName gives -1 for keys outside options, and these are skipped with
                    // their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all four low bits of -1 gives -16. For example, input without desc ends with
        // mask -14, bit 1 still set, so the else branch runs.
        return if (mask == -16) {
            MessageModel(
                code = code as Int,
                desc = desc as String,
                message = message as String,
                rewardValue = rewardValue as Int
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor
            val constructor = this.constructorRef ?: MessageModel::class.java.getDeclaredConstructor(java.lang.Integer.TYPE, String::class.java, String::class.java, java.lang.Integer.TYPE, Integer.TYPE, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Set bits in mask tell the defaults constructor which arguments to replace with
            // MessageModel's defaults, so the starting values left in unread locals are ignored.
            constructor.newInstance(code, desc, message, rewardValue, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MessageModel?) {
        // A null model is rejected instead of being written as JSON null; otherwise all four keys
        // are always written in this fixed order.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("reward_value")
        intAdapter.toJson(writer, value.rewardValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessageModel)"

    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "message", "reward_value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<MessageModel>? = null
}
