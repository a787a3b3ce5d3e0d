/*
 * Moshi adapter that reads and writes CommentBookModel by hand. fromJson walks the object's keys
 * and matches each against options by index. It decodes each value with the int, string or
 * nullable ImageModel adapter and clears one bit of mask0 per key seen. If all six keys arrive,
 * the primary constructor is called directly. Otherwise the Kotlin default-argument constructor is
 * looked up, cached in constructorRef, and told through mask0 which arguments to default. toJson
 * rejects a null model and goes through the properties in declaration order inside one JSON
 * object.
 */
package com.elritix.data.comment.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

@Suppress("unused")
public class CommentBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentBookModel>() {
    /**
     * Key order here fixes the indexes used in fromJson: book_id is 0 and book_cover is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "book_name", "book_status",
            "class_name", "book_words", "book_cover")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bookName")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
            moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    /**
     * Cached default-argument constructor; volatile so a lookup stored by one thread is visible to
     * others, which would otherwise repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CommentBookModel>? = null

    public override fun fromJson(reader: JsonReader): CommentBookModel {
        // Placeholder starting values: when a key is absent its mask bit stays set, and the
        // constructor uses the declared default instead of these.
        var bookId: Int? = 0
        var bookName: String? = null
        var bookStatus: Int? = 0
        var className: String? = null
        var bookWords: Int? = 0
        var cover: ImageModel? = null
        // All bits set; bit n is cleared when the key at options index n is read.
        var mask0 = -1

        m0_2.f(reader, "reader", 0)
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookId = intAdapter.fromJson(reader)
                    // An explicit null for a non-null property throws rather than falling back to
                    // the default; only book_cover accepts null.
                    if (bookId == null) {
                        throw JsonAnnotations.unexpectedNull("bookId", "book_id", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    bookName = stringAdapter.fromJson(reader)
                    if (bookName == null) {
                        throw JsonAnnotations.unexpectedNull("bookName", "book_name", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    bookStatus = intAdapter.fromJson(reader)
                    if (bookStatus == null) {
                        throw JsonAnnotations.unexpectedNull("bookStatus", "book_status", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    className = stringAdapter.fromJson(reader)
                    if (className == null) {
                        throw JsonAnnotations.unexpectedNull("className", "class_name", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    bookWords = intAdapter.fromJson(reader)
                    if (bookWords == null) {
                        throw JsonAnnotations.unexpectedNull("bookWords", "book_words", reader)
                    }
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all six bits gives -1 and not 63 = -64. Example: with book_cover absent, bit 5
        // stays set, mask0 is -32, and the reflective path gives cover its null default. Reaching
        // this branch means every non-null local was assigned, so the casts below cannot fail.
        return if (mask0 == -64) {
            CommentBookModel(
                bookId!!,
                bookName as String,
                bookStatus!!,
                className as String,
                bookWords!!,
                cover
            )
        } else {
            // Some properties were absent: let the synthetic constructor apply their defaults.
            val localConstructor: Constructor<CommentBookModel> = this.constructorRef ?:
                    CommentBookModel::class.java.getDeclaredConstructor(Int::class.java,
                            String::class.java, Int::class.java, String::class.java, Int::class.java,
                            ImageModel::class.java, Int::class.java,
                            JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null marker,
            // matching the getDeclaredConstructor signature above.
            localConstructor.newInstance(
                bookId,
                bookName,
                bookStatus,
                className,
                bookWords,
                cover,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CommentBookModel?) {
        // A null model is rejected; nullable uses need the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("book_id")
        m0_2.n(value_.bookId, intAdapter, writer, "book_name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.name("book_status")
        m0_2.n(value_.bookStatus, intAdapter, writer, "class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("book_words")
        m0_2.n(value_.bookWords, intAdapter, writer, "book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.endObject()
    }

    public override fun toString(): String = m0_2.g(38, "GeneratedJsonAdapter(CommentBookModel)", "toString(...)")
}
