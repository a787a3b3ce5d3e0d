/*
 * Moshi adapter for CommentChapterModel that follows the same scheme as the book adapter. It reads
 * keys by options index and clears a mask bit for each key found. It then builds the model
 * directly or through the cached default-argument constructor. toJson rejects a null model and
 * goes through id, bookId and title in that order inside one JSON object.
 */
package com.elritix.data.comment.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

@Suppress("unused")
public class CommentChapterModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentChapterModel>() {
    /**
     * Indexes 0 to 2 here select the when branches and the mask bits 1, 2 and 4 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_id", "book_id", "chapter_title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    @Volatile
    private var constructorRef: Constructor<CommentChapterModel>? = null

    public override fun fromJson(reader: JsonReader): CommentChapterModel {
        // Zeros and null are placeholders; an absent key leaves its mask bit set, so the
        // constructor applies the declared default instead.
        var id: Int? = 0
        var bookId: Int? = 0
        var title: String? = null
        var mask0 = -1

        m0_2.f(reader, "reader", 0)
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null throws here; only a missing key falls back to the
                    // default.
                    if (id == null) {
                        throw JsonAnnotations.unexpectedNull("id", "chapter_id", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    bookId = intAdapter.fromJson(reader)
                    if (bookId == null) {
                        throw JsonAnnotations.unexpectedNull("bookId", "book_id", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonAnnotations.unexpectedNull("title", "chapter_title", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all three bits gives -1 and not 7 = -8. Example: a body without chapter_title
        // ends with mask0 = -4, bit 2 still set, so the reflective path gives title its
        // empty-string default.
        return if (mask0 == -8) {
            CommentChapterModel(id!!, bookId!!, title as String)
        } else {
            // Some properties were absent: let the synthetic constructor apply their defaults.
            val localConstructor: Constructor<CommentChapterModel> = this.constructorRef ?:
                    CommentChapterModel::class.java.getDeclaredConstructor(Int::class.java,
                            Int::class.java, String::class.java, Int::class.java,
                            JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passed in parameter order, then mask0 and the null marker, matching the three
            // property types, Int mask and marker looked up above.
            localConstructor.newInstance(
                id,
                bookId,
                title,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CommentChapterModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chapter_id")
        m0_2.n(value_.id, intAdapter, writer, "book_id")
        m0_2.n(value_.bookId, intAdapter, writer, "chapter_title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    public override fun toString(): String = m0_2.g(41, "GeneratedJsonAdapter(CommentChapterModel)",
            "toString(...)")
}
