/*
 * Decodes and encodes InviteEventModel as a JSON object with the keys code, msg and data, where
 * data maps to the eventData property. fromJson reads the keys in any order and clears one bit of
 * a mask for each key it sees. If all three keys were present it calls the primary constructor.
 * Otherwise it calls the reflective default-argument constructor, which is looked up once and kept
 * in constructorRef. toJson writes the three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

class InviteEventModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<InviteEventModel>() {

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads; two threads
     * decoding for the first time may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<InviteEventModel>? = null

    /**
     * The key order fixes the indexes that selectName returns: 0 is code, 1 is msg and 2 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msg")
    private val nullableInviteEventDataModelAdapter: JsonAdapter<InviteEventDataModel?> =
        moshi.adapter(InviteEventDataModel::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): InviteEventModel {
        // Starts at 0 rather than null because the reflective call must pass a non-null value for
        // the primitive int parameter even when code is absent.
        var code: Int? = 0
        var msg: String? = null
        var data: InviteEventDataModel? = null
        // Each bit stays set while its property is missing from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("msg", "msg", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // An explicit JSON null is accepted and still clears bit 2, so it gives a null
                    // eventData rather than the default.
                    data = nullableInviteEventDataModelAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were read. With only code
        // and msg present, the mask is -4 and the reflective path runs.
        if (mask0 == -8) {
            return InviteEventModel(
                code = code as Int,
                msg = msg as String,
                eventData = data
            )
        }
        // Missing properties take the constructor's default values
        val localConstructor: Constructor<InviteEventModel> = this.constructorRef
            ?: InviteEventModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                InviteEventDataModel::class.java,
                Int::class.javaPrimitiveType,
                JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the default-argument constructor which parameters to replace with their
        // defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(code, msg, data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: InviteEventModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.name("data")
        nullableInviteEventDataModelAdapter.toJson(writer, value_.eventData)
        writer.endObject()
    }

    /**
     * A capacity of 38 is the exact length: 21 for the prefix, 16 for the name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("InviteEventModel")
        append(')')
    }
}
