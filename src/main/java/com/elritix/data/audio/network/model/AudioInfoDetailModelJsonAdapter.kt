/*
 * Converts AudioInfoDetailModel to and from JSON objects with Moshi, reading each known key
 * through a delegate adapter for its type and skipping unknown keys. fromJson records which of the
 * twelve keys it saw in a bit mask. When all twelve were seen it calls the primary constructor;
 * otherwise it passes the mask to the Kotlin defaults constructor, which fills in the missing
 * properties. toJson writes every property back under the same key names. The key list, the when
 * branches and the mask bits must stay aligned by index.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

class AudioInfoDetailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioInfoDetailModel>() {
    /**
     * selectName returns the position of the matched key in this list, so index n here must match
     * branch n in fromJson and mask bit 1 shl n. Adding a key means extending all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audio_type", "book_cover",
        "book_id", "book_name", "chapter_id", "chapter_title", "during", "file_path", "size",
        "time_points", "age_class", "subclass_name")

    /**
     * Each delegate is shared by every property of its type; for example, intAdapter reads all
     * five Int keys. The last argument names the property in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "audioType")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bookName")

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java,
        emptySet(), "timePoints")

    @Volatile
    private var constructorRef: Constructor<AudioInfoDetailModel>? = null

    /**
     * The capacity of 42 is the exact length of the result: 21 characters of prefix, 20 of class
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AudioInfoDetailModel").append(')') }

    override fun fromJson(reader: JsonReader): AudioInfoDetailModel {
        // Int slots start at 0 rather than null because Constructor.newInstance cannot unbox null
        // into a primitive parameter. For an absent key, the defaults constructor ignores the slot
        // value.
        var audioType: Int? = 0
        var bookCover: ImageModel? = null
        var bookId: Int? = 0
        var bookName: String? = null
        var chapterId: Int? = 0
        var chapterName: String? = null
        var during: Int? = 0
        var filePath: String? = null
        var size: Int? = 0
        var timePoints: IntArray? = null
        var ageClass: String? = null
        var subclassName: String? = null
        // All bits start set, meaning "use the default", and reading key n clears bit n. For
        // example, if only audio_type and book_id arrive, mask0 becomes -1 and not 0x1 and not
        // 0x4, which is 0xFFFFFFFA, so the other ten properties take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one; its bit is already
            // clear, so the mask does not change.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for a non-null property throws through Util.unexpectedNull,
                    // naming both the Kotlin and JSON names, instead of falling back to the
                    // default.
                    audioType = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("audioType", "audio_type", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit null for book_cover is stored as null and still counts as
                    // present.
                    bookCover = this.nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bookId = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    bookName = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    chapterId = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    chapterName = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("chapterName", "chapter_title", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    during = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("during", "during", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    filePath = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("filePath", "file_path", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    size = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("size", "size", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    timePoints = this.intArrayAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timePoints", "time_points", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    ageClass = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ageClass", "age_class", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    subclassName = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    // Keys outside options yield -1. The name and its whole value, including any
                    // nested object or array, are skipped so reading resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All twelve fields were present: call the primary constructor directly
        return if (mask0 == 0xfffff000.toInt()) {
            // This branch means every key was read, and each read either gave a non-null value or
            // threw, so the !! and as casts hold.
            AudioInfoDetailModel(
                audioType = audioType!!,
                bookCover = bookCover,
                bookId = bookId!!,
                bookName = bookName as String,
                chapterId = chapterId!!,
                chapterName = chapterName as String,
                during = during!!,
                filePath = filePath as String,
                size = size!!,
                timePoints = timePoints as IntArray,
                ageClass = ageClass as String,
                subclassName = subclassName as String
            )
        } else {
            // Some fields missing: use the synthetic defaults constructor with the presence mask
            val localConstructor = this.constructorRef ?: AudioInfoDetailModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                ImageModel::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                IntArray::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments follow the lookup's parameter order: the twelve values, then mask0 to
            // say which ones get defaults, then null for the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                audioType,
                bookCover,
                bookId,
                bookName,
                chapterId,
                chapterName,
                during,
                filePath,
                size,
                timePoints,
                ageClass,
                subclassName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AudioInfoDetailModel?) {
        // A null model is never written as JSON null here; callers who need that must use
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in declaration order, even when it holds its default. Whether
        // a null book_cover's key appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("audio_type")
        this.intAdapter.toJson(writer, value.audioType)
        writer.name("book_cover")
        this.nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("book_id")
        this.intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        this.stringAdapter.toJson(writer, value.bookName)
        writer.name("chapter_id")
        this.intAdapter.toJson(writer, value.chapterId)
        writer.name("chapter_title")
        this.stringAdapter.toJson(writer, value.chapterName)
        writer.name("during")
        this.intAdapter.toJson(writer, value.during)
        writer.name("file_path")
        this.stringAdapter.toJson(writer, value.filePath)
        writer.name("size")
        this.intAdapter.toJson(writer, value.size)
        writer.name("time_points")
        this.intArrayAdapter.toJson(writer, value.timePoints)
        writer.name("age_class")
        this.stringAdapter.toJson(writer, value.ageClass)
        writer.name("subclass_name")
        this.stringAdapter.toJson(writer, value.subclassName)
        writer.endObject()
    }
}
