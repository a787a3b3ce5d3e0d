/*
 * Converts between the JSON object used for a book in search results and BookModel, using Moshi's
 * streaming JsonReader and JsonWriter. Reading matches each key against a fixed name table, hands
 * the value to a child adapter for that property's type, and records in a bit mask which of the 32
 * properties were seen. When every property was seen, the primary constructor is called directly;
 * otherwise a constructor found by reflection receives the mask, so BookModel's own defaults fill
 * the gaps. Writing emits all 32 keys in the same order as the name table. The child adapters and
 * the name table are built once per instance, and the reflected constructor is cached after its
 * first use.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

/**
 * All child adapters are resolved from the given Moshi in the constructor, so building one
 * instance and reusing it avoids repeating those lookups on every parse.
 */
class BookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookModel>() {
    /**
     * The position of each key here is the index that selectName returns, and fromJson's when
     * branches and mask bits depend on it. Key 0 clears bit 0, key 5 clears bit 5, and so on. A
     * new key must therefore be appended in the same position in all three places.
     */
    private val options = JsonReader.Options.of(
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
    )

    /**
     * One Int adapter serves all 11 Int properties. The string argument is only the property name
     * Moshi uses when reporting a lookup failure.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Shared by the 15 String properties. A JSON null it returns is rejected by the explicit
     * checks in fromJson, not by this adapter.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Used for book_update and book_create_time.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "updateTime")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "wholeSubscribe")

    /**
     * cover and author are the only properties whose JSON null is accepted. Their branches in
     * fromJson have no null check, so an explicit null still clears the mask bit and overrides any
     * default.
     */
    private val nullableImageModelAdapter = moshi.adapter<ImageModel?>(ImageModel::class.java, emptySet(), "cover")

    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "score")

    private val nullableAuthorModelAdapter = moshi.adapter<AuthorModel?>(AuthorModel::class.java, emptySet(), "author")

    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    /**
     * Reads exactly one JSON object. Unknown keys are skipped. A repeated key overwrites the
     * earlier value, and clearing its bit again changes nothing. A JSON null for any property
     * other than cover or author throws the exception built by unexpectedNull, which names both
     * the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): BookModel? {
        // The primitive-typed locals start at zero values rather than null because newInstance
        // must unbox them for primitive parameters even when the key was absent. Passing a null
        // there would make reflection throw.
        var id: Int? = 0
        var sectionId: Int? = 0
        var userId: Int? = 0
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var shortIntro: String? = null
        var tags: String? = null
        var updateTime: Long? = 0L
        var chapterCount: Int? = 0
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var wordCount: Int? = 0
        var status: Int? = 0
        var className: String? = null
        var subclassName: String? = null
        var wholeSubscribe: Boolean? = false
        var voteNumber: Int? = 0
        var readNumber: Int? = 0
        var badgeText: String? = null
        var evaluation: String? = null
        var cover: ImageModel? = null
        var score: Float? = 0f
        var bookTag: String? = null
        var createTime: Long? = 0L
        var copyright: String? = null
        var isOriginal: Int? = 0
        var ageClass: String? = null
        var author: AuthorModel? = null
        var totalPv: String? = null
        var vipBookLabel: Int? = 0
        // One bit per property; a cleared bit marks a property read from the JSON.
        var mask0 = -1
        // Fails unless the next token is an object start. A top-level JSON null is not turned into
        // a null result here.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the key in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped first, and
                    // then its value, whatever its shape, is skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                // Every branch follows the same pattern: read with the type's adapter, reject
                // null, then clear the property's bit.
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonAnnotations.unexpectedNull("id", "book_id", reader)
                    }
                    // 1.inv() is every bit set except bit 0. Starting from -1, this leaves -2.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    sectionId = intAdapter.fromJson(reader)
                    if (sectionId == null) {
                        throw JsonAnnotations.unexpectedNull("sectionId", "section_id", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw JsonAnnotations.unexpectedNull("userId", "user_id", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonAnnotations.unexpectedNull("name", "book_name", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    authorName = stringAdapter.fromJson(reader)
                    if (authorName == null) {
                        throw JsonAnnotations.unexpectedNull("authorName", "author_name", reader)
                    }
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw JsonAnnotations.unexpectedNull("label", "book_label", reader)
                    }
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    intro = stringAdapter.fromJson(reader)
                    if (intro == null) {
                        throw JsonAnnotations.unexpectedNull("intro", "book_intro", reader)
                    }
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    shortIntro = stringAdapter.fromJson(reader)
                    if (shortIntro == null) {
                        throw JsonAnnotations.unexpectedNull("shortIntro", "book_short_intro", reader)
                    }
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    tags = stringAdapter.fromJson(reader)
                    if (tags == null) {
                        throw JsonAnnotations.unexpectedNull("tags", "book_tags", reader)
                    }
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    updateTime = longAdapter.fromJson(reader)
                    if (updateTime == null) {
                        throw JsonAnnotations.unexpectedNull("updateTime", "book_update", reader)
                    }
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    chapterCount = intAdapter.fromJson(reader)
                    if (chapterCount == null) {
                        throw JsonAnnotations.unexpectedNull("chapterCount", "book_chapters", reader)
                    }
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    lastChapterId = intAdapter.fromJson(reader)
                    if (lastChapterId == null) {
                        throw JsonAnnotations.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    }
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                    if (lastChapterTitle == null) {
                        throw JsonAnnotations.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                    }
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    wordCount = intAdapter.fromJson(reader)
                    if (wordCount == null) {
                        throw JsonAnnotations.unexpectedNull("wordCount", "book_words", reader)
                    }
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw JsonAnnotations.unexpectedNull("status", "book_status", reader)
                    }
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    className = stringAdapter.fromJson(reader)
                    if (className == null) {
                        throw JsonAnnotations.unexpectedNull("className", "class_name", reader)
                    }
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    subclassName = stringAdapter.fromJson(reader)
                    if (subclassName == null) {
                        throw JsonAnnotations.unexpectedNull("subclassName", "subclass_name", reader)
                    }
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    wholeSubscribe = booleanAdapter.fromJson(reader)
                    if (wholeSubscribe == null) {
                        throw JsonAnnotations.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                    }
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    voteNumber = intAdapter.fromJson(reader)
                    if (voteNumber == null) {
                        throw JsonAnnotations.unexpectedNull("voteNumber", "vote_number", reader)
                    }
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    readNumber = intAdapter.fromJson(reader)
                    if (readNumber == null) {
                        throw JsonAnnotations.unexpectedNull("readNumber", "read_num", reader)
                    }
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    badgeText = stringAdapter.fromJson(reader)
                    if (badgeText == null) {
                        throw JsonAnnotations.unexpectedNull("badgeText", "badge_text", reader)
                    }
                    mask0 = mask0 and 1048576.inv()
                }

                21 -> {
                    evaluation = stringAdapter.fromJson(reader)
                    if (evaluation == null) {
                        throw JsonAnnotations.unexpectedNull("evaluation", "evaluation", reader)
                    }
                    mask0 = mask0 and 2097152.inv()
                }

                22 -> {
                    // No null check here, unlike the branches before it.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }

                23 -> {
                    score = floatAdapter.fromJson(reader)
                    if (score == null) {
                        throw JsonAnnotations.unexpectedNull("score", "book_score", reader)
                    }
                    mask0 = mask0 and 8388608.inv()
                }

                24 -> {
                    bookTag = stringAdapter.fromJson(reader)
                    if (bookTag == null) {
                        // Errors for this branch report the property as bookTag and the key as
                        // book_addon_icon.
                        throw JsonAnnotations.unexpectedNull("bookTag", "book_addon_icon", reader)
                    }
                    mask0 = mask0 and 16777216.inv()
                }

                25 -> {
                    createTime = longAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw JsonAnnotations.unexpectedNull("createTime", "book_create_time", reader)
                    }
                    mask0 = mask0 and 33554432.inv()
                }

                26 -> {
                    copyright = stringAdapter.fromJson(reader)
                    if (copyright == null) {
                        throw JsonAnnotations.unexpectedNull("copyright", "copyright", reader)
                    }
                    mask0 = mask0 and 67108864.inv()
                }

                27 -> {
                    isOriginal = intAdapter.fromJson(reader)
                    if (isOriginal == null) {
                        throw JsonAnnotations.unexpectedNull("isOriginal", "isOriginal", reader)
                    }
                    mask0 = mask0 and 134217728.inv()
                }

                28 -> {
                    ageClass = stringAdapter.fromJson(reader)
                    if (ageClass == null) {
                        throw JsonAnnotations.unexpectedNull("ageClass", "age_class", reader)
                    }
                    mask0 = mask0 and 268435456.inv()
                }

                29 -> {
                    // Like cover, a JSON null is kept and still counts as seen.
                    author = nullableAuthorModelAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }

                30 -> {
                    totalPv = stringAdapter.fromJson(reader)
                    if (totalPv == null) {
                        throw JsonAnnotations.unexpectedNull("totalPv", "total_pv", reader)
                    }
                    mask0 = mask0 and 1073741824.inv()
                }

                31 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                    if (vipBookLabel == null) {
                        throw JsonAnnotations.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    }
                    // Bit 31 is the sign bit, so 0x7fffffff is the same mask as (1 shl 31).inv(),
                    // written as a positive literal.
                    mask0 = mask0 and 0x7fffffff
                }
            }
        }
        // Consumes the closing brace. The loop above has already consumed every member, so nothing
        // is left unread.
        reader.endObject()
        // mask0 reaches 0 only if all 32 keys appeared at least once. For an object holding only
        // book_id and book_name, bits 0 and 3 are cleared, which gives 0xFFFFFFF6, or -10, and
        // this branch is not taken.
        return if (mask0 == 0) {
            // None of these !! can fail, because every property reached here was either read and
            // checked non-null or is one of the two nullable ones passed without !!.
            BookModel(
                id!!,
                sectionId!!,
                userId!!,
                name!!,
                authorName!!,
                label!!,
                intro!!,
                shortIntro!!,
                tags!!,
                updateTime!!,
                chapterCount!!,
                lastChapterId!!,
                lastChapterTitle!!,
                wordCount!!,
                status!!,
                className!!,
                subclassName!!,
                wholeSubscribe!!,
                voteNumber!!,
                readNumber!!,
                badgeText!!,
                evaluation!!,
                cover,
                score!!,
                bookTag!!,
                createTime!!,
                copyright!!,
                isOriginal!!,
                ageClass!!,
                author,
                totalPv!!,
                vipBookLabel!!,
            )
        } else {
            // Some properties are missing: use the synthetic constructor that applies their defaults.
            val localConstructor = constructorRef ?: (BookModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                ImageModel::class.java,
                Float::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                AuthorModel::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })
            // The argument order must match the parameter types above, followed by the mask and
            // null for the marker parameter. Each set bit in mask0 makes Kotlin ignore the passed
            // placeholder and evaluate that parameter's default instead. With mask -10, every
            // property except id and name takes its default.
            localConstructor.newInstance(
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
                mask0,
                null,
            )
        }
    }

    /**
     * Always writes all 32 keys. Output from a fully populated BookModel therefore contains every
     * key that fromJson needs to reach its direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: BookModel?) {
        // The adapter is not null-safe by itself, so null is rejected instead of being written as
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names and their order mirror options. A key renamed in one place must be renamed in
        // the other, or values will not survive a round trip.
        writer.name("book_id")
        intAdapter.toJson(writer, value.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("book_update")
        longAdapter.toJson(writer, value.updateTime)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value.chapterCount)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("book_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value.wholeSubscribe)
        writer.name("vote_number")
        intAdapter.toJson(writer, value.voteNumber)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNumber)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("evaluation")
        stringAdapter.toJson(writer, value.evaluation)
        writer.name("book_cover")
        // A null cover is written as JSON null. If the writer does not serialize nulls, Moshi
        // drops the book_cover name as well, and reading that output back takes the
        // default-constructor path.
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("book_create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("copyright")
        stringAdapter.toJson(writer, value.copyright)
        writer.name("isOriginal")
        intAdapter.toJson(writer, value.isOriginal)
        writer.name("age_class")
        stringAdapter.toJson(writer, value.ageClass)
        writer.name("author_info")
        // A null author is handled the same way as a null cover.
        nullableAuthorModelAdapter.toJson(writer, value.author)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        // Closes the object opened at the start.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, which is what shows up when the adapter
     * appears in logs or error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BookModel)".toString()
    }
}
