/*
 * Converts between JSON objects and ChapterDetailModel for Moshi. fromJson matches each key
 * against a fixed options table and reads the value with an adapter for its type. It records in an
 * int mask which of the eight properties it saw. The mask decides whether the primary constructor
 * or a default-filling constructor builds the result; that constructor is found by reflection once
 * and cached in a volatile field. toJson writes a non-null model back out with the same adapters.
 */
package com.elritix.data.audio.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull

class ChapterDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterDetailModel>() {
    @Volatile
    private var constructorRef: Constructor<ChapterDetailModel>? = null

    /**
     * selectName returns a key's index in this list, so these positions must match the when
     * branches in fromJson: 0 is id, 6 is utime and 7 is chapter_code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
     * Shared by id, vip, hash and chapterCode for both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Reads and writes the nested prev_chapter and next_chapter objects. Unlike the other
     * adapters, a null it returns is stored rather than rejected.
     */
    private val nullableChapterDetailModelAdapter: JsonAdapter<ChapterDetailModel> =
        moshi.adapter(ChapterDetailModel::class.java, emptySet(), "prevChapter")

    override fun toString(): String = m0_2.g(
        40,
        "GeneratedJsonAdapter(ChapterDetailModel)",
        "toString(...)"
    )

    @Suppress("RemoveExplicitTypeArguments")
    override fun fromJson(reader: JsonReader): ChapterDetailModel {
        var id: Int = m0_2.f(reader, "reader", 0)
        var name: String? = null
        // vip, hash and chapterCode start from id's initial value. These starting values reach the
        // result only through the default-filling constructor, which also receives the mask saying
        // which ones were never read.
        var vip: Int = id
        var prevChapter: ChapterDetailModel? = null
        var nextChapter: ChapterDetailModel? = null
        var content: String? = null
        var hash: Int = id
        var chapterCode: Int = id
        // One bit per property; a cleared bit means the property was read.
        var mask = -1
        while (reader.hasNext()) {
            // If a key is repeated, the later value wins. Its bit is already cleared, so the mask
            // does not change.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for a non-null Int throws instead of keeping the starting value.
                    id = this.intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    vip = this.intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "vip",
                        "vip",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    prevChapter = this.nullableChapterDetailModelAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    nextChapter = this.nullableChapterDetailModelAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    content = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "content",
                        "content",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    // The error names the Kotlin property hash but the JSON key utime, because
                    // utime is the key this branch matches.
                    hash = this.intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "hash",
                        "utime",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    chapterCode = this.intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "chapterCode",
                        "chapter_code",
                        reader
                    )
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, so every branch ran. If only content were
        // absent, the mask would be -256 or 0x20 = -224, and control would fall through to the
        // reflective path. The casts on name and content cannot fail here, because their bits are
        // cleared only after a non-null read.
        if (mask == -256) {
            // Every property was present, so no defaults are needed.
            return ChapterDetailModel(
                id = id,
                name = name as String,
                vip = vip,
                prevChapter = prevChapter, nextChapter = nextChapter,
                content = content as String,
                hash = hash,
                chapterCode = chapterCode
            )
        }
        // Some properties are missing: use the synthetic constructor that fills in defaults.
        val localConstructor: Constructor<ChapterDetailModel> = this.constructorRef
            ?: ChapterDetailModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                ChapterDetailModel::class.java,
                ChapterDetailModel::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the eight property values in declaration order, then the mask, then
        // null for the marker. The lookup above must list the same ten parameter types, or
        // getDeclaredConstructor throws NoSuchMethodException.
        return localConstructor.newInstance(
            id,
            name,
            vip,
            prevChapter,
            nextChapter,
            content,
            hash,
            chapterCode,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterDetailModel?) {
        // A null model is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        m0_2.n(value.id, this.intAdapter, writer, "name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("vip")
        m0_2.n(value.vip, this.intAdapter, writer, "prev_chapter")
        this.nullableChapterDetailModelAdapter.toJson(writer, value.prevChapter)
        writer.name("next_chapter")
        this.nullableChapterDetailModelAdapter.toJson(writer, value.nextChapter)
        writer.name("content")
        this.stringAdapter.toJson(writer, value.content)
        // hash goes out under the key utime, mirroring the read side.
        writer.name("utime")
        m0_2.n(value.hash, this.intAdapter, writer, "chapter_code")
        m0_2.m(value.chapterCode, this.intAdapter, writer)
    }
}
