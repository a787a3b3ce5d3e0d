/*
 * Converts RankBookModel to and from a JSON object with 21 snake_case keys, using one Moshi
 * adapter per value type (Int, String, Double, nullable ImageModel) shared by every property of
 * that type. fromJson reads the keys in any order, matches each one to options by index, and
 * records the properties it saw in a bit mask. When every property was seen it calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor, which is looked up by
 * reflection once and cached in constructorRef. toJson writes every property back under the same
 * keys in a fixed order. Every property rejects a JSON null except book_cover.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonAdapterUtil
import java.lang.reflect.Constructor

/**
 * Needs a Moshi instance at construction, because all four value adapters are resolved once here
 * and then reused for every read and write.
 */
public class RankBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankBookModel>() {

    /**
     * Starts null. The first fromJson call that needs defaults fills it, and later calls reuse it.
     * Volatile makes a constructor stored by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<RankBookModel>? = null

    /**
     * selectName returns the position of a key in this list, and fromJson relies on that position.
     * Index 0 is book_id and index 20 is trace_id, and each branch clears bit 1 shl index.
     * Reordering or inserting names without renumbering those branches would store values in the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "section_id", "book_name", "book_words", "read_num",
        "book_status", "book_intro", "class_name", "book_cover", "subclass_name",
        "book_tags", "book_short_intro", "author_name", "book_score", "total_pv",
        "vip_book_label", "data_id", "rank_group_id", "rank_type", "source_total_pv",
        "trace_id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This is the only adapter typed as nullable, so a JSON null for book_cover is stored as null
     * instead of throwing.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "score")

    /**
     * Every value read through a non-null adapter that comes back null throws the
     * JsonDataException built by unexpectedNull, naming both the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): RankBookModel {
        // Numeric locals start at 0 or 0.0 rather than null. The defaults constructor takes
        // primitives, and reflection cannot pass a null to a primitive parameter, even when that
        // parameter's default will be used.
        var bookId: Int? = 0
        var sectionId: Int? = 0
        var name: String? = null
        var wordCount: Int? = 0
        var readNum: Int? = 0
        var bookStatus: Int? = 0
        var intro: String? = null
        var category: String? = null
        var bookCover: ImageModel? = null
        var subCategory: String? = null
        var bookTags: String? = null
        var shortIntro: String? = null
        var authorName: String? = null
        var score: Double? = 0.0
        var totalPv: String? = null
        var vipBookLabel: Int? = 0
        var dataId: String? = null
        var rankGroupId: Int? = 0
        var rankType: String? = null
        var sourceTotalPv: Int? = 0
        var traceId: String? = null
        // A cleared bit marks a property that was read from the JSON.
        var mask = -1
        // Reading must start at an object. Input that begins with any other JSON token makes
        // beginObject fail before anything is parsed.
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicated key overwrites the earlier value, and clearing its bit again has no
            // further effect.
            when (reader.selectName(options)) {
                0 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("name", "book_name", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    wordCount = intAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("wordCount", "book_words", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    readNum = intAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("readNum", "read_num", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    bookStatus = intAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("bookStatus", "book_status", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("intro", "book_intro", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    category = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("category", "class_name", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // Unlike the other branches there is no null check, so an explicit null still
                    // counts as present and clears bit 0x100. The constructor therefore receives
                    // null rather than the default.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    subCategory = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("subCategory", "subclass_name", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    bookTags = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("bookTags", "book_tags", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    shortIntro = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("shortIntro", "book_short_intro", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("authorName", "author_name", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    score = doubleAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("score", "book_score", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("totalPv", "total_pv", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    vipBookLabel = intAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    dataId = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("dataId", "data_id", reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    rankGroupId = intAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("rankGroupId", "rank_group_id", reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    rankType = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("rankType", "rank_type", reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    sourceTotalPv = intAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("sourceTotalPv", "source_total_pv", reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    traceId = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("traceId", "trace_id", reader)
                    mask = mask and 0x100000.inv()
                }
                -1 -> {
                    // For a key not in options, both the name and its value are discarded, so
                    // extra fields from the server are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Only after this is the mask complete and able to choose
        // between the two constructors.
        reader.endObject()
        // All 21 properties were present, so no defaults are needed.
        if (mask == 0xffe00000.toInt()) {
            // The condition compares the mask to -1 with its 21 lowest bits cleared. For example,
            // if only book_id (bit 0x1) and book_name (bit 0x4) arrive, the mask is 0xFFFFFFFA,
            // which differs from 0xFFE00000, so the else branch runs instead.
            return RankBookModel(
                bookId = bookId as Int,
                sectionId = sectionId as Int,
                name = name as String,
                wordCount = wordCount as Int,
                readNum = readNum as Int,
                bookStatus = bookStatus as Int,
                intro = intro as String,
                category = category as String,
                bookCover = bookCover,
                subCategory = subCategory as String,
                bookTags = bookTags as String,
                shortIntro = shortIntro as String,
                authorName = authorName as String,
                score = score as Double,
                totalPv = totalPv as String,
                vipBookLabel = vipBookLabel as Int,
                dataId = dataId as String,
                rankGroupId = rankGroupId as Int,
                rankType = rankType as String,
                sourceTotalPv = sourceTotalPv as Int,
                traceId = traceId as String
            )
        } else {
            // Use the synthetic defaults constructor so missing properties take their default values.
            val localConstructor: Constructor<RankBookModel> = this.constructorRef
                ?: RankBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    ImageModel::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The argument order must match the parameter types above: the 21 property values,
            // then the mask, then null for the marker. In the defaults constructor, each parameter
            // whose mask bit is still set ignores the value passed for it and takes its declared
            // default. The set high bits above bit 20 are not tied to any property.
            return localConstructor.newInstance(
                bookId,
                sectionId,
                name,
                wordCount,
                readNum,
                bookStatus,
                intro,
                category,
                bookCover,
                subCategory,
                bookTags,
                shortIntro,
                authorName,
                score,
                totalPv,
                vipBookLabel,
                dataId,
                rankGroupId,
                rankType,
                sourceTotalPv,
                traceId,
                mask,
                null
            )
        }
    }

    /**
     * A null model is refused with a NullPointerException, so nullable values must go through a
     * nullSafe() wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, value: RankBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and the names match, so fromJson can read
        // back anything this writes.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("book_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNum)
        writer.name("book_status")
        intAdapter.toJson(writer, value.bookStatus)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.category)
        writer.name("book_cover")
        // A null cover is handed to the nullable adapter, so how it appears in the output is up to
        // that adapter and the writer's settings.
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subCategory)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.bookTags)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_score")
        doubleAdapter.toJson(writer, value.score)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        writer.name("data_id")
        stringAdapter.toJson(writer, value.dataId)
        writer.name("rank_group_id")
        intAdapter.toJson(writer, value.rankGroupId)
        writer.name("rank_type")
        stringAdapter.toJson(writer, value.rankType)
        writer.name("source_total_pv")
        intAdapter.toJson(writer, value.sourceTotalPv)
        writer.name("trace_id")
        stringAdapter.toJson(writer, value.traceId)
        writer.endObject()
    }

    /**
     * The capacity of 35 equals the length of the fixed text, so the builder never needs to grow.
     */
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(RankBookModel)") }
}
