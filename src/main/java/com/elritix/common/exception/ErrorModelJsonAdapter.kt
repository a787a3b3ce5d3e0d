/*
 * Moshi adapter that reads and writes ErrorModel as a JSON object with code and desc keys.
 * fromJson skips unknown keys and records which known keys appeared in a bit mask. When either key
 * is missing, it builds the model through the Kotlin defaults constructor, found by reflection and
 * cached in constructorRef, so the declared defaults fill the gaps. toJson rejects a null model.
 */
package com.elritix.common.exception

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

class ErrorModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "desc")

    @Volatile
    private var constructorRef: Constructor<ErrorModel>? = null

    override fun fromJson(reader: JsonReader): ErrorModel {
        // Opens the object and yields the initial value of `code`
        var code: Int? = m0_2.f(reader, "reader", 0)
        var desc: String? = null
        // All bits start set; reading code clears bit 0 and reading desc clears bit 1.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }
                0 -> { code = intAdapter.fromJson(reader)
                    // An explicit JSON null throws here rather than falling back to the default
                    // value.
                    if (code == null) {
                        throw JsonAnnotations.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and 0x1.inv() }
                1 -> { desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw JsonAnnotations.unexpectedNull("desc", "desc", reader)
                    }
                    mask0 = mask0 and 0x2.inv() }
                else -> { }
            }
        }
        reader.endObject()
        // -4 (0xfffffffc) means both bits were cleared, so both keys were present and the plain
        // constructor is enough.
        if (mask0 == 0xfffffffc.toInt()) {
            return ErrorModel(
                    code = code!!,
                    desc = desc as String
            )
        } else {
            // The constructor lookup is cached, so later calls reuse it. For example, if only code
            // was present, mask0 is -2, bit 1 stays set, and desc takes its declared default.
            val localConstructor = constructorRef ?:
                    ErrorModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The final null fills the marker parameter of the defaults constructor.
            return localConstructor.newInstance(
                    code,
                    desc,
                    mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        m0_2.n(value_.code, intAdapter, writer, "desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.endObject()
    }

    override fun toString(): String = m0_2.g(32, "GeneratedJsonAdapter(ErrorModel)", "toString(...)")
}
