/*
 * Maps BookListModel to and from a JSON object keyed book_cover, book_id, book_name and
 * section_id. fromJson reads values into locals and tracks in a mask only the three properties
 * that have defaults. It fails if the cover never appears. When every defaulted key is present it
 * calls the constructor directly; otherwise the cached synthetic constructor fills the gaps.
 * toJson writes all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class BookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "book_cover",
            "book_id",
            "book_name",
            "section_id"
    )
    private val coverModelAdapter: JsonAdapter<CoverModel> = moshi.adapter(CoverModel::class.java, emptySet(), "cover")
    /**
     * Shared by bookId and sectionId. The name argument only labels this adapter lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")
    @Volatile
    private var constructorRef: Constructor<BookListModel>? = null

    override fun fromJson(reader: JsonReader): BookListModel {
        var bookId: Int = 0
        var sectionId: Int = 0
        // Bit 1 stands for cover and is never cleared, since cover has no default. book_id,
        // book_name and section_id clear bits 2, 4 and 8.
        var mask: Int = -1
        var cover: CoverModel? = null
        var bookName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no mask update here: a missing cover is caught after the loop by
                    // missingProperty rather than given a default.
                    cover = coverModelAdapter.fromJson(reader) ?: throw unexpectedNull("cover", "book_cover", reader)
                }
                1 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookName", "book_name", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 means bits 2, 4 and 8 are cleared while bit 1 stays set. Example: book_cover
        // plus book_id alone gives 0xfffffff3, which does not match, so bookName becomes "" and
        // sectionId becomes 0.
        return if (mask == 0xfffffff1.toInt()) {
            // bookName!! holds because bit 4 is cleared only after a non-null name is stored.
            BookListModel(
                    cover = cover ?: throw missingProperty("cover", "book_cover", reader),
                    bookId = bookId,
                    bookName = bookName!!,
                    sectionId = sectionId
            )
        } else {
            // The parameters are cover, bookId, bookName, sectionId, the mask and the marker. A
            // set bit 2, 4 or 8 makes the constructor use the matching default instead of the
            // placeholder.
            val localConstructor: Constructor<BookListModel> = this.constructorRef ?: BookListModel::class.java.getDeclaredConstructor(CoverModel::class.java, Int::class.javaPrimitiveType!!, String::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    cover ?: throw missingProperty("cover", "book_cover", reader),
                    bookId,
                    bookName,
                    sectionId,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookListModel?) {
        if (value == null) {
            // Null values need a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_cover")
        coverModelAdapter.toJson(writer, value.cover)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.endObject()
    }

    /**
     * 35 is 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("BookListModel").append(')') }
}
