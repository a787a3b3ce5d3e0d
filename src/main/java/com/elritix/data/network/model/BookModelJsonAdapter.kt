/*
 * Converts between JSON objects and BookModel instances with Moshi, reading up to 41 known keys
 * and always writing all 41 back out. fromJson matches each key by its position in options,
 * decodes it with one of the per-type adapters, and clears one bit in one of two presence masks.
 * Once the object ends, the masks decide the next step. If every key was seen, the plain
 * constructor is called; if not, a reflective defaults constructor is called, and it is cached in
 * constructorRef after its first lookup. toJson walks the same keys, in the same order, with the
 * same adapters, so the key order, the bit positions and the constructor parameter order must stay
 * aligned.
 */
package com.elritix.data.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.elritix.data.search.network.model.AuthorModel
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

internal class BookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookModel>() {
    /**
     * These are the JSON keys in the order selectName reports them. A key's position is its branch
     * number in fromJson, and through the bit cleared there it is also the parameter position
     * given to BookModel's defaults constructor. Inserting or reordering a key shifts every later
     * index, so the when branches, both masks and both constructor argument lists must move with
     * it. Keys are matched exactly, which is why "isOriginal" must stay in camel case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "section_id",
        "user_id",
        "book_name",
        "author_name",
        "book_label",
        "book_intro",
        "book_short_intro",
        "book_tags",
        "book_update",
        "book_chapters",
        "last_chapter_id",
        "last_chapter_title",
        "book_words",
        "book_status",
        "class_name",
        "subclass_name",
        "whole_subscribe",
        "vote_number",
        "read_num",
        "badge_text",
        "evaluation",
        "book_cover",
        "book_score",
        "book_addon_icon",
        "book_create_time",
        "copyright",
        "isOriginal",
        "age_class",
        "author_info",
        "total_pv",
        "vip_book_label",
        "book_vip",
        "is_vip_preempt",
        "rank_group_id",
        "rank_type",
        "data_id",
        "source_total_pv",
        "length",
        "cover_status",
        "trace_id",
    )

    /**
     * One adapter per Kotlin type serves every property of that type, so intAdapter also decodes
     * section_id, book_chapters, vote_number and the other Int keys. The trailing name argument
     * does not choose which properties use it. javaPrimitiveType requests the adapter for
     * primitive int rather than boxed Integer.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id",
    )

    /**
     * Used for every String key whose property must not be null; a null read through it is turned
     * into an exception by the elvis branches in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * Shared by book_update and book_create_time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "updateTime",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "wholeSubscribe",
    )

    /**
     * book_cover may be JSON null, and that null is stored in the property instead of raising an
     * error.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(
        ImageModel::class.java,
        emptySet(),
        "cover",
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType,
        emptySet(),
        "score",
    )

    /**
     * author_info can be null and is stored as null, the same way as book_cover.
     */
    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> = moshi.adapter(
        AuthorModel::class.java,
        emptySet(),
        "author",
    )

    /**
     * javaObjectType selects the boxed Integer adapter, which permits null. Only rank_group_id
     * uses it; the other Int keys go through intAdapter, whose null results throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "rankGroupId",
    )

    /**
     * Used by rank_type and data_id, both of which may be null. trace_id goes through the non-null
     * stringAdapter even though its local also starts as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "rankType",
    )

    /**
     * Holds the defaults constructor, looked up by reflection the first time a JSON object lacks
     * any key and reused afterwards. Its parameter list must match BookModel's exactly: the 41
     * property types, then two Int masks, then the marker type. Volatile makes a value stored by
     * one thread visible to others. If two threads reach the first lookup together, each resolves
     * the constructor and the later write wins.
     */
    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    override fun toString(): String = m0_2.g(31, "GeneratedJsonAdapter(BookModel)", "toString(...)")

    /**
     * Reads one JSON object into a BookModel. Each local starts at a placeholder (0, 0L, 0.0f,
     * false or null). A placeholder reaches the constructor only when its key is missing, and then
     * its mask bit is still set, so BookModel's own default replaces it.
     */
    override fun fromJson(reader: JsonReader): BookModel {
        // Locals kept as vars because the deserializer assigns directly
        @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
        var id: Int = 0

        var sectionId: Int = 0
        var userId: Int = 0
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var shortIntro: String? = null
        var tags: String? = null
        var updateTime: Long = 0
        var chapterCount: Int = 0
        var lastChapterId: Int = 0
        var lastChapterTitle: String? = null
        var wordCount: Int = 0
        var status: Int = 0
        var className: String? = null
        var subclassName: String? = null
        var wholeSubscribe: Boolean = false
        var voteNumber: Int = 0
        var readNumber: Int = 0
        var badgeText: String? = null
        var evaluation: String? = null
        var cover: ImageModel? = null
        var score: Float = 0.0f
        var bookTag: String? = null
        var createTime: Long = 0
        var copyright: String? = null
        var isOriginal: Int = 0
        var ageClass: String? = null
        var author: AuthorModel? = null
        var totalPv: String? = null
        var vipBookLabel: Int = 0
        var bookVip: Int = 0
        var isVipPreempt: Int = 0
        var rankGroupId: Int? = null
        var rankType: String? = null
        var dataId: String? = null
        var sourceTotalPv: Int = 0
        var length: Int = 0
        var coverStatus: Int = 0
        var traceId: String? = null
        // Both presence masks start with every bit set. Bit i of bitMask0 is cleared when key i is
        // read, and bit i of bitMask1 when key 32 + i is read. A bit left set tells the defaults
        // constructor to use the default for that parameter.
        var bitMask0 = -1
        var bitMask1 = -1
        // beginObject throws if the next token is not the start of an object, so a JSON array or
        // primitive fails here before any field is read.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the index of the current key within options, or -1 for any key
            // not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, whatever its shape,
                    // so extra fields in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // id is a non-null Int, so a null here becomes a JsonDataException that names
                    // the property, the JSON key and the reader's path. If a key repeats, the
                    // later value overwrites the earlier one, and clearing the same mask bit again
                    // changes nothing.
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("id", "book_id", reader)
                    // (1 shl 0).inv() is all ones except bit 0, so the and clears only that bit;
                    // each later branch n clears bit n of bitMask0 the same way.
                    bitMask0 = bitMask0 and (1 shl 0).inv()
                }

                1 -> {
                    sectionId = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("sectionId", "section_id", reader)
                    bitMask0 = bitMask0 and (1 shl 1).inv()
                }

                2 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("userId", "user_id", reader)
                    bitMask0 = bitMask0 and (1 shl 2).inv()
                }

                3 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("name", "book_name", reader)
                    bitMask0 = bitMask0 and (1 shl 3).inv()
                }

                4 -> {
                    authorName = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("authorName", "author_name", reader)
                    bitMask0 = bitMask0 and (1 shl 4).inv()
                }

                5 -> {
                    label = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("label", "book_label", reader)
                    bitMask0 = bitMask0 and (1 shl 5).inv()
                }

                6 -> {
                    intro = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("intro", "book_intro", reader)
                    bitMask0 = bitMask0 and (1 shl 6).inv()
                }

                7 -> {
                    shortIntro = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("shortIntro", "book_short_intro", reader)
                    bitMask0 = bitMask0 and (1 shl 7).inv()
                }

                8 -> {
                    tags = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("tags", "book_tags", reader)
                    bitMask0 = bitMask0 and (1 shl 8).inv()
                }

                9 -> {
                    updateTime = longAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("updateTime", "book_update", reader)
                    bitMask0 = bitMask0 and (1 shl 9).inv()
                }

                10 -> {
                    chapterCount = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("chapterCount", "book_chapters", reader)
                    bitMask0 = bitMask0 and (1 shl 10).inv()
                }

                11 -> {
                    lastChapterId = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    bitMask0 = bitMask0 and (1 shl 11).inv()
                }

                12 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                    bitMask0 = bitMask0 and (1 shl 12).inv()
                }

                13 -> {
                    wordCount = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("wordCount", "book_words", reader)
                    bitMask0 = bitMask0 and (1 shl 13).inv()
                }

                14 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("status", "book_status", reader)
                    bitMask0 = bitMask0 and (1 shl 14).inv()
                }

                15 -> {
                    className = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("className", "class_name", reader)
                    bitMask0 = bitMask0 and (1 shl 15).inv()
                }

                16 -> {
                    subclassName = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("subclassName", "subclass_name", reader)
                    bitMask0 = bitMask0 and (1 shl 16).inv()
                }

                17 -> {
                    wholeSubscribe = booleanAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                    bitMask0 = bitMask0 and (1 shl 17).inv()
                }

                18 -> {
                    voteNumber = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("voteNumber", "vote_number", reader)
                    bitMask0 = bitMask0 and (1 shl 18).inv()
                }

                19 -> {
                    readNumber = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("readNumber", "read_num", reader)
                    bitMask0 = bitMask0 and (1 shl 19).inv()
                }

                20 -> {
                    badgeText = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("badgeText", "badge_text", reader)
                    bitMask0 = bitMask0 and (1 shl 20).inv()
                }

                21 -> {
                    evaluation = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("evaluation", "evaluation", reader)
                    bitMask0 = bitMask0 and (1 shl 21).inv()
                }

                22 -> {
                    // There is no null check here. An explicit null is stored and still clears bit
                    // 22, so the constructor receives null instead of BookModel's default for
                    // cover.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and (1 shl 22).inv()
                }

                23 -> {
                    score = floatAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("score", "book_score", reader)
                    bitMask0 = bitMask0 and (1 shl 23).inv()
                }

                24 -> {
                    bookTag = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("bookTag", "book_addon_icon", reader)
                    bitMask0 = bitMask0 and (1 shl 24).inv()
                }

                25 -> {
                    createTime = longAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("createTime", "book_create_time", reader)
                    bitMask0 = bitMask0 and (1 shl 25).inv()
                }

                26 -> {
                    copyright = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("copyright", "copyright", reader)
                    bitMask0 = bitMask0 and (1 shl 26).inv()
                }

                27 -> {
                    isOriginal = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("isOriginal", "isOriginal", reader)
                    bitMask0 = bitMask0 and (1 shl 27).inv()
                }

                28 -> {
                    ageClass = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("ageClass", "age_class", reader)
                    bitMask0 = bitMask0 and (1 shl 28).inv()
                }

                29 -> {
                    // As with book_cover, a JSON null here counts as present and clears bit 29.
                    author = nullableAuthorModelAdapter.fromJson(reader)
                    bitMask0 = bitMask0 and (1 shl 29).inv()
                }

                30 -> {
                    totalPv = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("totalPv", "total_pv", reader)
                    bitMask0 = bitMask0 and (1 shl 30).inv()
                }

                31 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    // 1 shl 31 is Int.MIN_VALUE, so this branch clears the sign bit. Once keys 0
                    // to 31 have all been read, bitMask0 is exactly 0.
                    bitMask0 = bitMask0 and (1 shl 31).inv()
                }

                32 -> {
                    bookVip = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("bookVip", "book_vip", reader)
                    // From key 32 on, bits go into bitMask1, starting again at bit 0, because one
                    // Int holds only 32 flags.
                    bitMask1 = bitMask1 and (1 shl 0).inv()
                }

                33 -> {
                    isVipPreempt = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("isVipPreempt", "is_vip_preempt", reader)
                    bitMask1 = bitMask1 and (1 shl 1).inv()
                }

                34 -> {
                    // rank_group_id, rank_type and data_id accept null. Like book_cover, a null
                    // here clears the bit and overrides the default.
                    rankGroupId = nullableIntAdapter.fromJson(reader)
                    bitMask1 = bitMask1 and (1 shl 2).inv()
                }

                35 -> {
                    rankType = nullableStringAdapter.fromJson(reader)
                    bitMask1 = bitMask1 and (1 shl 3).inv()
                }

                36 -> {
                    dataId = nullableStringAdapter.fromJson(reader)
                    bitMask1 = bitMask1 and (1 shl 4).inv()
                }

                37 -> {
                    sourceTotalPv = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("sourceTotalPv", "source_total_pv", reader)
                    bitMask1 = bitMask1 and (1 shl 5).inv()
                }

                38 -> {
                    // The JSON key "length" fills the local length, which is passed as the
                    // shortStoryFlag parameter. The error message uses that property name.
                    length = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("shortStoryFlag", "length", reader)
                    bitMask1 = bitMask1 and (1 shl 6).inv()
                }

                39 -> {
                    coverStatus = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("coverStatus", "cover_status", reader)
                    bitMask1 = bitMask1 and (1 shl 7).inv()
                }

                40 -> {
                    // trace_id is the last key and clears bit 8, the highest bit of bitMask1 that
                    // fromJson touches.
                    traceId = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("traceId", "trace_id", reader)
                    bitMask1 = bitMask1 and (1 shl 8).inv()
                }
            }
        }
        // endObject consumes the closing brace; the loop above has just confirmed, through
        // hasNext, that no keys remain.
        reader.endObject()
        // Keys 32 to 40 clear bits 0 to 8 of bitMask1, so when all of them are present bitMask1 is
        // -1 and (511).inv() = -512. Together with bitMask0 == 0, this means every key was seen.
        // The String casts below then cannot fail, because each of those branches threw on null.
        // If only badge_text were absent, bitMask0 would be 1 shl 20 = 1048576 and the else path
        // would run.
        if (bitMask0 == 0 && bitMask1 == -512) {
            // Every property was present: call the constructor directly
            return BookModel(
                id = id,
                sectionId = sectionId,
                userId = userId,
                name = name as String,
                authorName = authorName as String,
                label = label as String,
                intro = intro as String,
                shortIntro = shortIntro as String,
                tags = tags as String,
                updateTime = updateTime,
                chapterCount = chapterCount,
                lastChapterId = lastChapterId,
                lastChapterTitle = lastChapterTitle as String,
                wordCount = wordCount,
                status = status,
                className = className as String,
                subclassName = subclassName as String,
                wholeSubscribe = wholeSubscribe,
                voteNumber = voteNumber,
                readNumber = readNumber,
                badgeText = badgeText as String,
                evaluation = evaluation as String,
                cover = cover,
                score = score,
                bookTag = bookTag as String,
                createTime = createTime,
                copyright = copyright as String,
                isOriginal = isOriginal,
                ageClass = ageClass as String,
                author = author,
                totalPv = totalPv as String,
                vipBookLabel = vipBookLabel,
                bookVip = bookVip,
                isVipPreempt = isVipPreempt,
                rankGroupId = rankGroupId,
                rankType = rankType,
                dataId = dataId,
                sourceTotalPv = sourceTotalPv,
                shortStoryFlag = length,
                coverStatus = coverStatus,
                traceId = traceId as String,
            )
        } else {
            // Some properties were missing: use the synthetic defaults constructor with the presence masks
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BookModel> = this.constructorRef ?:
            BookModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, // id
                Int::class.javaPrimitiveType, // sectionId
                Int::class.javaPrimitiveType, // userId
                String::class.java, // name
                String::class.java, // authorName
                String::class.java, // label
                String::class.java, // intro
                String::class.java, // shortIntro
                String::class.java, // tags
                Long::class.javaPrimitiveType, // updateTime
                Int::class.javaPrimitiveType, // chapterCount
                Int::class.javaPrimitiveType, // lastChapterId
                String::class.java, // lastChapterTitle
                Int::class.javaPrimitiveType, // wordCount
                Int::class.javaPrimitiveType, // status
                String::class.java, // className
                String::class.java, // subclassName
                Boolean::class.javaPrimitiveType, // wholeSubscribe
                Int::class.javaPrimitiveType, // voteNumber
                Int::class.javaPrimitiveType, // readNumber
                String::class.java, // badgeText
                String::class.java, // evaluation
                ImageModel::class.java, // cover
                Float::class.javaPrimitiveType, // score
                String::class.java, // bookTag
                Long::class.javaPrimitiveType, // createTime
                String::class.java, // copyright
                Int::class.javaPrimitiveType, // isOriginal
                String::class.java, // ageClass
                AuthorModel::class.java, // author
                String::class.java, // totalPv
                Int::class.javaPrimitiveType, // vipBookLabel
                Int::class.javaPrimitiveType, // bookVip
                Int::class.javaPrimitiveType, // isVipPreempt
                Int::class.javaObjectType, // rankGroupId
                String::class.java, // rankType
                String::class.java, // dataId
                Int::class.javaPrimitiveType, // sourceTotalPv
                Int::class.javaPrimitiveType, // shortStoryFlag
                Int::class.javaPrimitiveType, // coverStatus
                String::class.java, // traceId
                Int::class.javaPrimitiveType, // bitMask0
                Int::class.javaPrimitiveType, // bitMask1
                JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructorRef = it }
            // Arguments follow the constructor's declared order: the 41 property values, then
            // bitMask0 and bitMask1, then null in the DEFAULT_CONSTRUCTOR_MARKER slot. For each
            // parameter whose mask bit is still set, the defaults constructor ignores the passed
            // placeholder and uses the default. Any exception thrown by BookModel's initialisation
            // arrives wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                id,
                sectionId,
                userId,
                name,
                authorName,
                label,
                intro,
                shortIntro,
                tags,
                updateTime,
                chapterCount,
                lastChapterId,
                lastChapterTitle,
                wordCount,
                status,
                className,
                subclassName,
                wholeSubscribe,
                voteNumber,
                readNumber,
                badgeText,
                evaluation,
                cover,
                score,
                bookTag,
                createTime,
                copyright,
                isOriginal,
                ageClass,
                author,
                totalPv,
                vipBookLabel,
                bookVip,
                isVipPreempt,
                rankGroupId,
                rankType,
                dataId,
                sourceTotalPv,
                length,
                coverStatus,
                traceId,
                bitMask0,
                bitMask1,
                null,
            )
        }
    }

    /**
     * Writes all 41 keys, in the order they appear in options, each through the adapter fromJson
     * reads it with. Any change to a key's spelling must be made both here and in options.
     */
    override fun toJson(writer: JsonWriter, value_: BookModel?) {
        // The adapter rejects a null BookModel outright; callers that may pass null need the
        // nullSafe() wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call below must be followed by exactly one value write, or the writer's state
        // falls out of step and the next name call throws.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value_.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value_.shortIntro)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("book_update")
        longAdapter.toJson(writer, value_.updateTime)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value_.chapterCount)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value_.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value_.lastChapterTitle)
        writer.name("book_words")
        intAdapter.toJson(writer, value_.wordCount)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subclassName)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value_.wholeSubscribe)
        writer.name("vote_number")
        intAdapter.toJson(writer, value_.voteNumber)
        writer.name("read_num")
        intAdapter.toJson(writer, value_.readNumber)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("evaluation")
        stringAdapter.toJson(writer, value_.evaluation)
        writer.name("book_cover")
        // For the five nullable properties, a null value is written as JSON null. Whether the key
        // then appears in the output depends on the writer's serializeNulls setting.
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value_.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value_.bookTag)
        writer.name("book_create_time")
        longAdapter.toJson(writer, value_.createTime)
        writer.name("copyright")
        stringAdapter.toJson(writer, value_.copyright)
        writer.name("isOriginal")
        intAdapter.toJson(writer, value_.isOriginal)
        writer.name("age_class")
        stringAdapter.toJson(writer, value_.ageClass)
        writer.name("author_info")
        nullableAuthorModelAdapter.toJson(writer, value_.author)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value_.vipBookLabel)
        writer.name("book_vip")
        intAdapter.toJson(writer, value_.bookVip)
        writer.name("is_vip_preempt")
        intAdapter.toJson(writer, value_.isVipPreempt)
        writer.name("rank_group_id")
        nullableIntAdapter.toJson(writer, value_.rankGroupId)
        writer.name("rank_type")
        nullableStringAdapter.toJson(writer, value_.rankType)
        writer.name("data_id")
        nullableStringAdapter.toJson(writer, value_.dataId)
        writer.name("source_total_pv")
        intAdapter.toJson(writer, value_.sourceTotalPv)
        writer.name("length")
        // The shortStoryFlag property goes out under the key "length", matching branch 38 of
        // fromJson.
        intAdapter.toJson(writer, value_.shortStoryFlag)
        writer.name("cover_status")
        intAdapter.toJson(writer, value_.coverStatus)
        writer.name("trace_id")
        stringAdapter.toJson(writer, value_.traceId)
        // This closes the object opened at the start of toJson; without it the written document
        // would be left incomplete.
        writer.endObject()
    }
}
