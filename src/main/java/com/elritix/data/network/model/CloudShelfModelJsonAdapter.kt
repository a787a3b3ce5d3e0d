/*
 * Converts CloudShelfModel to and from a JSON object with thirteen snake_case keys, using Moshi's
 * streaming reader and writer. fromJson walks the object once. It matches each key against the
 * options table by index, decodes the value with a shared per-type adapter, and clears a bit of
 * mask0 for every property except badge_text and badge_color. Once the object closes, mask0 picks
 * the path. The plain constructor is used when every bit-clearing key arrived; otherwise a
 * default-argument constructor, found by reflection and cached in constructorRef, fills in the
 * rest. toJson writes all thirteen keys back in the same fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonAnnotations
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CloudShelfModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CloudShelfModel>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * entries means renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "book_id",
            "fav_time",
            "book_name",
            "book_update",
            "last_chapter_id",
            "last_chapter_title",
            "book_cover",
            "isGive",
            "badge_text",
            "badge_color",
            "book_chapters",
            "book_status",
            "subclass_name",
        )
    /**
     * This one Int adapter serves every Int property (book_id, last_chapter_id, isGive,
     * book_chapters, book_status), even though it is requested under the bookId name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "bookId",
    )
    /**
     * Shared by fav_time and book_update.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "favTime",
    )
    /**
     * Shared by all five String properties; a null it returns is turned into an error at each call
     * site in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bookName",
    )
    /**
     * This is the only adapter whose null result is accepted, so book_cover may be JSON null and
     * still counts as present.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    @Volatile
    private var constructorRef: Constructor<CloudShelfModel>? = null
    /**
     * Reads one JSON object. It throws on a JSON null for any property except book_cover, and on a
     * missing badge_text or badge_color. Other absent keys fall back to constructor defaults.
     */
    override fun fromJson(reader: JsonReader): CloudShelfModel {
        // These locals start at placeholder values. Only those whose bit gets cleared, plus the
        // two badge strings, reach the constructor as read values; the rest are replaced by
        // defaults.
        var bookId = 0
        var favTime: Long = 0L
        var bookName: String? = null
        var bookUpdate: Long = 0L
        var lastChapterId: Int = 0
        var lastChapterTitle: String? = null
        var cover: ImageModel? = null
        var isGive: Int = 0
        var badgeText: String? = null
        var badgeColor: String? = null
        var bookChapters: Int = 0
        var status: Int = 0
        var subclassName: String? = null
        // mask0 starts with all 32 bits set. Bit n stands for the constructor's nth parameter and
        // is cleared when that key is read. Bits left set tell the default-argument constructor
        // which parameters to default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index of a known key, or -1 for any other key. A key
            // repeated in the input overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "bookId",
                        "book_id",
                        reader,
                    )
                    // 0xfffffffe clears bit 0, the bookId parameter; each later branch clears the
                    // bit matching its own parameter position.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    favTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "favTime",
                        "fav_time",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "bookName",
                        "book_name",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    bookUpdate = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "bookUpdate",
                        "book_update",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    lastChapterId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lastChapterId",
                        "last_chapter_id",
                        reader,
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lastChapterTitle",
                        "last_chapter_title",
                        reader,
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    // A JSON null here is stored as is and still clears bit 6, so an explicit null
                    // overrides the constructor's default for cover.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    isGive = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isGive",
                        "isGive",
                        reader,
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    // badge_text and badge_color clear no bit. Their presence is checked by the
                    // null test at construction instead, where an absent key throws
                    // missingProperty.
                    badgeText = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "badgeText",
                        "badge_text",
                        reader,
                    )
                }

                9 -> {
                    badgeColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "badgeColor",
                        "badge_color",
                        reader,
                    )
                }

                10 -> {
                    bookChapters = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "bookChapters",
                        "book_chapters",
                        reader,
                    )
                    // Bits 8 and 9 belong to the two badge parameters, so book_chapters, the
                    // eleventh parameter, clears bit 10.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    status = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "status",
                        "book_status",
                        reader,
                    )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    subclassName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "subclassName",
                        "subclass_name",
                        reader,
                    )
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe300 has bits 0 to 7 and 10 to 12 clear, and bits 8, 9 and 13 upward set; that is
        // exactly mask0 after all eleven bit-clearing keys appear. For example, an input missing
        // only book_cover leaves bit 6 set, giving 0xffffe340, so the reflective path runs and
        // cover takes its default. On the plain path the as String casts hold, because a cleared
        // bit means the local was assigned a non-null value.
        return if (mask0 == 0xffffe300.toInt()) {
            // Non-default constructor is optimal
            @Suppress("UNCHECKED_CAST")
            CloudShelfModel(
                bookId = bookId,
                favTime = favTime,
                bookName = bookName as String,
                bookUpdate = bookUpdate,
                lastChapterId = lastChapterId,
                lastChapterTitle = lastChapterTitle as String,
                cover = cover,
                isGive = isGive,
                badgeText = badgeText ?: throw missingProperty("badgeText", "badge_text", reader),
                badgeColor = badgeColor ?: throw missingProperty("badgeColor", "badge_color", reader),
                bookChapters = bookChapters,
                status = status,
                subclassName = subclassName as String,
            )
        } else {
            // The lookup names the thirteen property types in declaration order, then an Int for
            // mask0 and the marker type. A mismatch with the model's constructor signature makes
            // getDeclaredConstructor throw NoSuchMethodException on first use.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: CloudShelfModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, ImageModel::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // mask0 is passed whole and the trailing null fills the marker slot. The badge checks
            // run while the arguments are evaluated, so a missing badge throws before any object
            // is built.
            localConstructor.newInstance(
                bookId,
                favTime,
                bookName,
                bookUpdate,
                lastChapterId,
                lastChapterTitle,
                cover,
                isGive,
                badgeText ?: throw missingProperty("badgeText", "badge_text", reader),
                badgeColor ?: throw missingProperty("badgeColor", "badge_color", reader),
                bookChapters,
                status,
                subclassName,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes the fields of a non-null model as one JSON object.
     */
    override fun toJson(
        writer: JsonWriter,
        `value`: CloudShelfModel?,
    ) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options. Every non-null property is written, so reading
        // the output back supplies both badge strings that fromJson requires.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, `value`.bookId)
        writer.name("fav_time")
        longAdapter.toJson(writer, `value`.favTime)
        writer.name("book_name")
        stringAdapter.toJson(writer, `value`.bookName)
        writer.name("book_update")
        longAdapter.toJson(writer, `value`.bookUpdate)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, `value`.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, `value`.lastChapterTitle)
        writer.name("book_cover")
        // A null cover is handed to the image adapter as is rather than being skipped here.
        nullableImageModelAdapter.toJson(writer, `value`.cover)
        writer.name("isGive")
        intAdapter.toJson(writer, `value`.isGive)
        writer.name("badge_text")
        stringAdapter.toJson(writer, `value`.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, `value`.badgeColor)
        writer.name("book_chapters")
        intAdapter.toJson(writer, `value`.bookChapters)
        writer.name("book_status")
        intAdapter.toJson(writer, `value`.status)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, `value`.subclassName)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of the result, GeneratedJsonAdapter(CloudShelfModel).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("CloudShelfModel")
        append(')')
    }
}
