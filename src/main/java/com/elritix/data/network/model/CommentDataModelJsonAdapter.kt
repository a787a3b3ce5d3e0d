/*
 * Converts CommentDataModel to and from a one-key JSON object. fromJson clears bit 0 of mask0 when
 * comment_id is read. If it was read, the plain constructor is used; if not, a cached reflective
 * default-argument constructor applies the property's default. toJson always writes comment_id.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CommentDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentDataModel>() {
    /**
     * Index 0 in this table is the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "commentId",
    )

    @Volatile
    private var constructorRef: Constructor<CommentDataModel>? = null
    override fun fromJson(reader: JsonReader): CommentDataModel {
        var commentId: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for comment_id throws rather than falling back to the default.
                    commentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "commentId",
                        "comment_id",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so commentId holds a non-null string and the cast
        // holds. An input such as {} leaves mask0 at -1 and takes the reflective path.
        return if (mask0 == 0xfffffffe.toInt()) {
            // Non-default constructor is optimal
            @Suppress("UNCHECKED_CAST")
            CommentDataModel(
                commentId = commentId as String,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: CommentDataModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // mask0 = -1 tells the constructor to default commentId, and the null fills the marker
            // slot.
            localConstructor.newInstance(
                commentId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        `value`: CommentDataModel?,
    ) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment_id")
        stringAdapter.toJson(writer, `value`.commentId)
        writer.endObject()
    }

    /**
     * 38 is the exact length of GeneratedJsonAdapter(CommentDataModel).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("CommentDataModel")
        append(')')
    }
}
