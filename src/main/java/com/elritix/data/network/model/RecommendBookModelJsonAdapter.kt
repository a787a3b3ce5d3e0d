/*
 * Converts RecommendBookModel to and from JSON with Moshi. It uses the same mask scheme as the
 * Recommend2Model adapter, applied to six keys, with bits 0 to 5 for book_id through total_pv.
 * fromJson tracks which keys appeared, then either calls the primary constructor directly or
 * reflectively calls the cached defaults constructor to fill in the missing properties. book_cover
 * is the only key that accepts an explicit JSON null. toJson writes all six keys in order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendBookModel>() {

    /**
     * Caches the defaults constructor after its first reflective lookup. Volatile makes the stored
     * reference visible to all threads.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendBookModel>? = null

    /**
     * The order in this list fixes the branch numbers and mask bits: book_id 0, book_name 1,
     * book_intro 2, read_book_text 3, book_cover 4, total_pv 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "book_name", "book_intro", "read_book_text", "book_cover", "total_pv")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * This one String adapter decodes name, intro, readBookText and totalPv.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This adapter is typed nullable, so a JSON null cover yields null instead of an error.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    override fun fromJson(reader: JsonReader): RecommendBookModel? {
        var id: Int? = 0
        var name: String? = null
        var intro: String? = null
        var readBookText: String? = null
        var cover: ImageModel? = null
        var totalPv: String? = null
        // Starts with every bit set, meaning "default". Each key read clears its bit.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id",
                        "book_id", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name",
                        "book_name", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    intro = stringAdapter.fromJson(reader)
                    if (intro == null) throw Util.unexpectedNull("intro",
                        "book_intro", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    readBookText = stringAdapter.fromJson(reader)
                    if (readBookText == null) throw Util.unexpectedNull("readBookText",
                        "read_book_text", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    // No null check here: an explicit null still clears bit 4, and the stored null
                    // equals the default value.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    totalPv = stringAdapter.fromJson(reader)
                    // total_pv must be a JSON string. A null value throws like the other non-null
                    // properties.
                    if (totalPv == null) throw Util.unexpectedNull("totalPv",
                        "total_pv", reader)
                    mask = mask and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown keys are skipped in full, name and value, so new server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 to 5 cleared, which means all six keys were read. cover is
        // passed as-is because it may legitimately be null.
        return if (mask == 0xffffffc0.toInt()) {
            RecommendBookModel(
                id!!,
                name as String,
                intro as String,
                readBookText as String,
                cover,
                totalPv as String
            )
        } else {
            // The reflective signature matches the properties in order, followed by the int mask
            // and the marker. It must change whenever RecommendBookModel's constructor changes.
            val constructor = this.constructorRef ?: RecommendBookModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                ImageModel::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .apply { this@RecommendBookModelJsonAdapter.constructorRef = this }
            // Example: input with only book_id and book_cover: null gives mask 0xffffffee. Name,
            // intro and readBookText then become "", and totalPv becomes "0", while id keeps its
            // parsed value.
            constructor.newInstance(
                id,
                name,
                intro,
                readBookText,
                cover,
                totalPv,
                mask,
                null)
        }

    }

    /**
     * Passing a null value throws. Callers needing null output must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RecommendBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.id)

        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)

        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)

        writer.name("read_book_text")
        stringAdapter.toJson(writer, value.readBookText)

        writer.name("book_cover")
        // A null cover is handed to the nullable adapter rather than being dropped here.
        nullableImageModelAdapter.toJson(writer, value.cover)

        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)

        writer.endObject()
    }

    /**
     * The capacity 40 is the exact length of the appended text.
     */
    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(RecommendBookModel)") }
    }
}
