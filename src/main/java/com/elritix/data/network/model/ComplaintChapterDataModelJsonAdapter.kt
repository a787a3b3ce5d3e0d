/*
 * Converts ComplaintChapterDataModel to and from a JSON object with the keys number, is_shield and
 * status. fromJson accepts the keys in any order, clears bits 0, 1 and 2 of mask0 as each one
 * arrives, and skips unknown keys. Once the object closes, a mask with all three bits clear uses
 * the plain constructor. Any other mask goes through a reflective default-argument constructor
 * cached in constructorRef. toJson writes all three keys back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ComplaintChapterDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComplaintChapterDataModel>() {
    /**
     * Entry order fixes the indices 0 to 2 that fromJson branches on; is_shield maps to the shield
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "number",
        "is_shield",
        "status",
    )
    /**
     * Shared by number and shield.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "number",
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "status",
    )

    /**
     * Filled on the first input that is missing any key, and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<ComplaintChapterDataModel>? = null
    override fun fromJson(reader: JsonReader): ComplaintChapterDataModel {
        // These are placeholder starts. A value whose bit stays set is ignored in favour of the
        // constructor's default.
        var number: Int = 0
        var shield: Int = 0
        var status: Boolean = false
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    number = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "number",
                        "number",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    shield = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "shield",
                        "is_shield",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // status must be a JSON boolean; a null throws here instead of taking the
                    // default.
                    status = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only bits 0 to 2 clear, meaning all three keys were read. For example,
        // {"number":3} clears only bit 0, leaving 0xfffffffe, so shield and status come from
        // defaults through the reflective constructor.
        return if (mask0 == 0xfffffff8.toInt()) {
            // Non-default constructor is optimal
            @Suppress("UNCHECKED_CAST")
            ComplaintChapterDataModel(
                number = number,
                shield = shield,
                status = status,
            )
        } else {
            // The parameter types follow declaration order, then the Int mask and the marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: ComplaintChapterDataModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null occupies the marker parameter.
            localConstructor.newInstance(
                number,
                shield,
                status,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        `value`: ComplaintChapterDataModel?,
    ) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, `value`.number)
        writer.name("is_shield")
        intAdapter.toJson(writer, `value`.shield)
        writer.name("status")
        booleanAdapter.toJson(writer, `value`.status)
        writer.endObject()
    }

    /**
     * 47 is the exact length of GeneratedJsonAdapter(ComplaintChapterDataModel).
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("ComplaintChapterDataModel")
        append(')')
    }
}
