/*
 * Moshi adapter for CommentDataModel. With no defaulted property there is no mask or reflective
 * constructor. fromJson keeps the last comment_id seen and calls the constructor directly, while
 * toJson writes that one key.
 */
package com.elritix.data.comment.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations

@Suppress("unused")
public class CommentDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "commentId")

    public override fun fromJson(reader: JsonReader): CommentDataModel {
        var commentId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    commentId = stringAdapter.fromJson(reader)
                    // A comment_id given as null throws unexpectedNull at once.
                    if (commentId == null) {
                        throw JsonAnnotations.unexpectedNull("commentId", "comment_id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If comment_id never appeared, the local is still null and missingProperty is thrown, so
        // an empty object fails.
        return CommentDataModel(
            commentId ?: throw JsonAnnotations.missingProperty("commentId", "comment_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CommentDataModel?) {
        // Writing null throws; callers wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("comment_id")
        stringAdapter.toJson(writer, value_.commentId)
        writer.endObject()
    }

    public override fun toString(): String = m0_2.g(38, "GeneratedJsonAdapter(CommentDataModel)",
            "toString(...)")
}
