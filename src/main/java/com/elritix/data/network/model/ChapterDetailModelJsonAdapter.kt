/*
 * Converts between a JSON chapter object and ChapterDetailModel with Moshi, in both directions.
 * fromJson walks the object's keys through options and hands each value to one of three cached
 * delegate adapters. It records in a bitmask which properties it saw, and after the object closes
 * the mask chooses between the primary constructor and a reflected default-argument constructor
 * cached in constructorRef. toJson writes the same eight keys in a fixed order, with the utime key
 * carried in the hash property. prev_chapter and next_chapter nest further ChapterDetailModel
 * objects through the adapter moshi returns for that same type.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ChapterDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterDetailModel?>() {
    override fun fromJson(reader: JsonReader): ChapterDetailModel? {
        // The 0 and null starting values are placeholders: when a key is absent, its value goes
        // unchanged to the default-argument constructor, which ignores it because that property's
        // mask bit is still set.
        var id: kotlin.Int? = 0
        var name: kotlin.String? = null
        var vip: kotlin.Int? = 0
        var prevChapter: ChapterDetailModel? = null
        var nextChapter: ChapterDetailModel? = null
        var content: kotlin.String? = null
        var utime: kotlin.Int? = 0
        var chapterCode: kotlin.Int? = 0
        // Each bit that is still set marks a property that was absent and falls back to its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for any
            // key not listed; a key that appears twice is read twice and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, both name and value, so the reader stays on the
                    // next key instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null id throws a JsonDataException through
                    // Util.unexpectedNull; only prev_chapter and next_chapter accept JSON null.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                    // Clearing bit 0 records that id was supplied; each later case clears its own
                    // bit, from 0x2 for index 1 up to 0x80 for index 7.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    vip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    // JSON null is accepted here and still counts as present, so the bit is
                    // cleared and the default is not used.
                    prevChapter = nullableChapterDetailModelAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    nextChapter = nullableChapterDetailModelAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content", "content",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    // The error names the property hash, the constructor parameter that receives
                    // this utime value.
                    utime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hash", "utime",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    chapterCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chapterCode", "chapter_code", reader
                    )
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // All eight properties present: call the primary constructor directly.
        return if (mask == -256) {
            // The !! and casts cannot fail here, because each of these variables was assigned a
            // non-null value in the case that cleared its bit.
            ChapterDetailModel(
                id = id!!,
                name = name as String,
                vip = vip!!,
                prevChapter = prevChapter,
                nextChapter = nextChapter,
                content = content as String,
                hash = utime!!,
                chapterCode = chapterCode!!
            )
        } else {
            // The synthetic constructor takes the eight properties, then the Int mask that tells
            // it which ones to replace with their declared defaults, then a
            // DefaultConstructorMarker. The reflective lookup runs on first use and the stored
            // reference is reused afterwards.
            val localConstructor: Constructor<ChapterDetailModel> = this.constructorRef
                ?: ChapterDetailModel::class.java.getDeclaredConstructor(
                    kotlin.Int::class.java, String::class.java, kotlin.Int::class.java,
                    ChapterDetailModel::class.java, ChapterDetailModel::class.java,
                    String::class.java, kotlin.Int::class.java, kotlin.Int::class.java,
                    kotlin.Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask is passed as is, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                name,
                vip,
                prevChapter,
                nextChapter,
                content,
                utime,
                chapterCode,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChapterDetailModel?) {
        if (value_ == null) {
            // This adapter has no null handling of its own; callers that need null output must
            // wrap it with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written on each call, in the same order as options, so a model read from
        // JSON is written back under the same key names.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("vip")
        intAdapter.toJson(writer, value_.vip)
        writer.name("prev_chapter")
        nullableChapterDetailModelAdapter.toJson(writer, value_.prevChapter)
        writer.name("next_chapter")
        nullableChapterDetailModelAdapter.toJson(writer, value_.nextChapter)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("utime")
        // The hash property goes out under utime, mirroring the read in case 6.
        intAdapter.toJson(writer, value_.hash)
        writer.name("chapter_code")
        intAdapter.toJson(writer, value_.chapterCode)
        writer.endObject()
    }

    // Cached synthetic constructor used when some properties fall back to their defaults.
    @Volatile
    private var constructorRef: Constructor<ChapterDetailModel>? = null

    /**
     * The index order here sets the case numbers in fromJson and which mask bit each key clears,
     * so reordering one without the other breaks the mapping.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "vip",
            "prev_chapter",
            "next_chapter",
            "content",
            "utime",
            "chapter_code"
        )
    /**
     * One Int adapter serves id, vip, utime and chapter_code, even though it is looked up under
     * the name id.
     */
    private val intAdapter: JsonAdapter<kotlin.Int> =
        moshi.adapter(kotlin.Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "name")
    /**
     * Used for both neighbouring chapters, so nested chapter objects are parsed recursively with
     * whatever adapter moshi returns for ChapterDetailModel.
     */
    private val nullableChapterDetailModelAdapter: JsonAdapter<ChapterDetailModel?> =
        moshi.adapter(ChapterDetailModel::class.java, emptySet(), "prevChapter")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(ChapterDetailModel)"
}
