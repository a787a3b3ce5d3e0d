/*
 * Converts a book JSON object to a BookModel and back, with each JSON key tied to one constructor
 * argument. fromJson reads keys in any order through a fixed name table, passes each value to a
 * shared per-type adapter, and clears one bit in one of two Int masks for every key it sees. After
 * the object ends, the masks pick the path: when every key arrived, the primary constructor is
 * called; otherwise a constructor found by reflection receives the masks and uses the class
 * defaults for the keys left out. toJson writes all 37 keys in the table's order. The reflective
 * constructor is looked up once and kept in a shared field.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.elritix.data.search.network.model.AuthorModel
import com.squareup.moshi.internal.Util as JsonAnnotations
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UnusedImport",
)
/**
 * Needs a Moshi instance at construction, because every value adapter is fetched from it once here
 * and then reused for each read and write.
 */
public class BookModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookModel>() {
    /**
     * selectName returns a key's position in this list, so each position must match the case
     * number in fromJson and the bit that case clears: key 0 is book_id and key 36 is data_id.
     * Keys are matched exactly, so isOriginal, whose casing differs from the rest, must arrive
     * spelled that way.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of(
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
            )

    /**
     * One adapter serves every non-null Int property, and the name string passed with it does not
     * limit which fields it reads. A JSON null for an Int key ends in an exception, either from
     * this adapter or from the unexpectedNull check after it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by all non-null String properties; when it returns null, fromJson throws an exception
     * that names both the property and the JSON key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * Reads and writes both book_update and book_create_time.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "updateTime",
        )

    /**
     * Only whole_subscribe goes through this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "wholeSubscribe",
        )

    /**
     * Nullable, so a JSON null under book_cover becomes a null cover instead of an error.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(
            ImageModel::class.java,
            emptySet(),
            "cover",
        )

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.java,
            emptySet(),
            "score",
        )

    /**
     * Nullable like the cover adapter, so author_info may be null.
     */
    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> =
        moshi.adapter(
            AuthorModel::class.java,
            emptySet(),
            "author",
        )

    /**
     * Uses the boxed Integer type so that null is a legal result; rank_group_id is the only key
     * read with it, and it matches the one boxed entry in the reflective constructor's parameter
     * list.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "rankGroupId",
        )

    /**
     * Same String type as stringAdapter but allows null; used for rank_type and data_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "rankType",
        )

    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    /**
     * Fixed label that identifies this adapter when it is printed, for example in logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookModel)"

    /**
     * Throws when the next token is not an object, when a non-null property's key holds null, or
     * when a value has the wrong type. A duplicate key overwrites the earlier value and leaves its
     * bit cleared.
     */
    override fun fromJson(reader: JsonReader): BookModel =
        reader
            .run {
                // Each local starts at a placeholder (0, 0L, false, 0F or null) that matters only
                // if its key never arrives; then its bit stays set and the reflective constructor
                // replaces the placeholder with the class default. The local readNum feeds the
                // readNumber property.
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
                var readNum: Int? = 0
                var badgeText: String? = null
                var evaluation: String? = null
                var cover: ImageModel? = null
                var score: Float? = 0F
                var bookTag: String? = null
                var createTime: Long? = 0L
                var copyright: String? = null
                var isOriginal: Int? = 0
                var ageClass: String? = null
                var author: AuthorModel? = null
                var totalPv: String? = null
                var vipBookLabel: Int? = 0
                var bookVip: Int? = 0
                var isVipPreempt: Int? = 0
                // These three start as null, the same value an explicit JSON null would give; only
                // the mask bit tells the constructor whether the key was present.
                var rankGroupId: Int? = null
                var rankType: String? = null
                var dataId: String? = null
                // Both masks start with every bit set (-1), where a set bit means the key was not
                // seen. mask0 covers keys 0 to 31 with one bit each, and mask1 covers keys 32 to
                // 36 in bits 0 to 4.
                var mask0 = -1
                var mask1 = -1
                // The loop runs once per key in the object, in whatever order the keys appear.
                beginObject()
                while (hasNext()) {
                    // selectName matches against the prepared options and returns -1 for any key
                    // not in the table.
                    when (selectName(options)) {
                        0 -> {
                            id =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "id",
                                    "book_id",
                                    this,
                                )
                            // Clears bit 0: -1 and 0xfffffffe gives 0xfffffffe, which marks
                            // book_id as present.
                            mask0 = mask0 and 0xfffffffe.toInt()
                        }

                        1 -> {
                            sectionId =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "sectionId",
                                    "section_id",
                                    this,
                                )
                            // Clears bit 1 for section_id; if book_id was also read, mask0 is now
                            // 0xfffffffc.
                            mask0 = mask0 and 0xfffffffd.toInt()
                        }

                        2 -> {
                            userId =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "userId",
                                    "user_id",
                                    this,
                                )
                            mask0 = mask0 and 0xfffffffb.toInt()
                        }

                        3 -> {
                            name =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "name",
                                    "book_name",
                                    this,
                                )
                            // Each case n below 32 clears bit n of mask0, so the constant for case
                            // 3 is all ones except bit 3, which is 0xfffffff7.
                            mask0 = mask0 and 0xfffffff7.toInt()
                        }

                        4 -> {
                            authorName =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "authorName",
                                    "author_name",
                                    this,
                                )
                            // author_name is a plain String kept apart from the author_info object
                            // read at key 29.
                            mask0 = mask0 and 0xffffffef.toInt()
                        }

                        5 -> {
                            label =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "label",
                                    "book_label",
                                    this,
                                )
                            mask0 = mask0 and 0xffffffdf.toInt()
                        }

                        6 -> {
                            intro =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "intro",
                                    "book_intro",
                                    this,
                                )
                            mask0 = mask0 and 0xffffffbf.toInt()
                        }

                        7 -> {
                            shortIntro =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "shortIntro",
                                    "book_short_intro",
                                    this,
                                )
                            mask0 = mask0 and 0xffffff7f.toInt()
                        }

                        8 -> {
                            tags =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "tags",
                                    "book_tags",
                                    this,
                                )
                            mask0 = mask0 and 0xfffffeff.toInt()
                        }

                        9 -> {
                            updateTime =
                                longAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "updateTime",
                                    "book_update",
                                    this,
                                )
                            // book_update is read as a Long, so values beyond the Int range fit.
                            mask0 = mask0 and 0xfffffdff.toInt()
                        }

                        10 -> {
                            chapterCount =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "chapterCount",
                                    "book_chapters",
                                    this,
                                )
                            mask0 = mask0 and 0xfffffbff.toInt()
                        }

                        11 -> {
                            lastChapterId =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "lastChapterId",
                                    "last_chapter_id",
                                    this,
                                )
                            mask0 = mask0 and 0xfffff7ff.toInt()
                        }

                        12 -> {
                            lastChapterTitle =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "lastChapterTitle",
                                    "last_chapter_title",
                                    this,
                                )
                            mask0 = mask0 and 0xffffefff.toInt()
                        }

                        13 -> {
                            wordCount =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "wordCount",
                                    "book_words",
                                    this,
                                )
                            mask0 = mask0 and 0xffffdfff.toInt()
                        }

                        14 -> {
                            status =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "status",
                                    "book_status",
                                    this,
                                )
                            mask0 = mask0 and 0xffffbfff.toInt()
                        }

                        15 -> {
                            className =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "className",
                                    "class_name",
                                    this,
                                )
                            mask0 = mask0 and 0xffff7fff.toInt()
                        }

                        16 -> {
                            subclassName =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "subclassName",
                                    "subclass_name",
                                    this,
                                )
                            mask0 = mask0 and 0xfffeffff.toInt()
                        }

                        17 -> {
                            wholeSubscribe =
                                booleanAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "wholeSubscribe",
                                    "whole_subscribe",
                                    this,
                                )
                            // Needs a JSON boolean; a number such as 1 under whole_subscribe is a
                            // type error raised by booleanAdapter.
                            mask0 = mask0 and 0xfffdffff.toInt()
                        }

                        18 -> {
                            voteNumber =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "voteNumber",
                                    "vote_number",
                                    this,
                                )
                            mask0 = mask0 and 0xfffbffff.toInt()
                        }

                        // The error names the property readNumber, not the local readNum, because
                        // that is the constructor parameter this local maps to.
                        19 -> {
                            readNum =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "readNumber",
                                    "read_num",
                                    this,
                                )
                            mask0 = mask0 and 0xfff7ffff.toInt()
                        }

                        20 -> {
                            badgeText =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "badgeText",
                                    "badge_text",
                                    this,
                                )
                            mask0 = mask0 and 0xffefffff.toInt()
                        }

                        21 -> {
                            evaluation =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "evaluation",
                                    "evaluation",
                                    this,
                                )
                            mask0 = mask0 and 0xffdfffff.toInt()
                        }

                        22 -> {
                            // No null check here: a JSON null is stored as null and the bit is
                            // still cleared, so an explicit null overrides whatever default
                            // BookModel gives cover.
                            cover = nullableImageModelAdapter.fromJson(this)
                            mask0 = mask0 and 0xffbfffff.toInt()
                        }

                        23 -> {
                            score =
                                floatAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "score",
                                    "book_score",
                                    this,
                                )
                            mask0 = mask0 and 0xff7fffff.toInt()
                        }

                        24 -> {
                            // book_addon_icon is stored in bookTag; the key and the property names
                            // differ, so renaming one does not rename the other.
                            bookTag =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "bookTag",
                                    "book_addon_icon",
                                    this,
                                )
                            mask0 = mask0 and 0xfeffffff.toInt()
                        }

                        25 -> {
                            createTime =
                                longAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "createTime",
                                    "book_create_time",
                                    this,
                                )
                            // Clears bit 25; createTime is the second key read through
                            // longAdapter.
                            mask0 = mask0 and 0xfdffffff.toInt()
                        }

                        26 -> {
                            copyright =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "copyright",
                                    "copyright",
                                    this,
                                )
                            mask0 = mask0 and 0xfbffffff.toInt()
                        }

                        27 -> {
                            // isOriginal is an Int, not a Boolean, so the JSON must carry a number
                            // for it.
                            isOriginal =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "isOriginal",
                                    "isOriginal",
                                    this,
                                )
                            mask0 = mask0 and 0xf7ffffff.toInt()
                        }

                        28 -> {
                            ageClass =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "ageClass",
                                    "age_class",
                                    this,
                                )
                            mask0 = mask0 and 0xefffffff.toInt()
                        }

                        29 -> {
                            // Same handling as cover: a JSON null becomes a null author and still
                            // counts as present.
                            author = nullableAuthorModelAdapter.fromJson(this)
                            mask0 = mask0 and 0xdfffffff.toInt()
                        }

                        30 -> {
                            totalPv =
                                stringAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "totalPv",
                                    "total_pv",
                                    this,
                                )
                            mask0 = mask0 and 0xbfffffff.toInt()
                        }

                        31 -> {
                            vipBookLabel =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "vipBookLabel",
                                    "vip_book_label",
                                    this,
                                )
                            // Clears bit 31, the sign bit; 0x7fffffff already fits in Int, so it
                            // needs no toInt call. This is the last key mask0 can hold.
                            mask0 = mask0 and 0x7fffffff
                        }

                        32 -> {
                            bookVip =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "bookVip",
                                    "book_vip",
                                    this,
                                )
                            // Keys from 32 onward use mask1, starting again at bit 0.
                            mask1 = mask1 and 0xfffffffe.toInt()
                        }

                        33 -> {
                            isVipPreempt =
                                intAdapter.fromJson(this) ?: throw unexpectedNull(
                                    "isVipPreempt",
                                    "is_vip_preempt",
                                    this,
                                )
                            mask1 = mask1 and 0xfffffffd.toInt()
                        }

                        34 -> {
                            // Whether rank_group_id holds null or is absent, the value passed on
                            // is null, but only absence leaves bit 2 set, so only then does the
                            // class default apply.
                            rankGroupId = nullableIntAdapter.fromJson(this)
                            mask1 = mask1 and 0xfffffffb.toInt()
                        }

                        35 -> {
                            rankType = nullableStringAdapter.fromJson(this)
                            mask1 = mask1 and 0xfffffff7.toInt()
                        }

                        36 -> {
                            dataId = nullableStringAdapter.fromJson(this)
                            // data_id is the last tracked key, at bit 4 of mask1. A new key would
                            // take bit 5, and it would need a matching change to the 0xffffffe0
                            // test and new entries in both reflective lists.
                            mask1 = mask1 and 0xffffffef.toInt()
                        }

                        -1 -> {
                            // Unknown name, skip it.
                            skipName()
                            // Skips the value whatever its shape, so a nested object or array
                            // under an unknown key is passed over whole.
                            skipValue()
                        }
                    }
                }
                // Consumes the closing brace. Every key is read before any constructor runs, so an
                // error in a later key means no BookModel is built.
                endObject()
                // Worked case: when all 37 keys arrive, mask0 ends at 0 and mask1 is -1 with bits
                // 0 to 4 cleared, which is 0xffffffe0. If data_id is missing, mask1 stays at
                // 0xfffffff0, the test fails and the reflective path runs.
                if (mask0 == 0 && mask1 == 0xffffffe0.toInt()) {
                    // All parameters with defaults are set, invoke the constructor directly
                    BookModel(
                        id = id!!,
                        sectionId = sectionId!!,
                        userId = userId!!,
                        name = name!!,
                        authorName = authorName!!,
                        label = label!!,
                        intro = intro!!,
                        shortIntro = shortIntro!!,
                        tags = tags!!,
                        updateTime = updateTime!!,
                        chapterCount = chapterCount!!,
                        lastChapterId = lastChapterId!!,
                        lastChapterTitle = lastChapterTitle!!,
                        wordCount = wordCount!!,
                        status = status!!,
                        className = className!!,
                        subclassName = subclassName!!,
                        wholeSubscribe = wholeSubscribe!!,
                        voteNumber = voteNumber!!,
                        readNumber = readNum!!,
                        badgeText = badgeText!!,
                        evaluation = evaluation!!,
                        cover = cover,
                        score = score!!,
                        bookTag = bookTag!!,
                        createTime = createTime!!,
                        copyright = copyright!!,
                        isOriginal = isOriginal!!,
                        ageClass = ageClass!!,
                        author = author,
                        totalPv = totalPv!!,
                        vipBookLabel = vipBookLabel!!,
                        bookVip = bookVip!!,
                        isVipPreempt = isVipPreempt!!,
                        rankGroupId = rankGroupId,
                        rankType = rankType,
                        dataId = dataId,
                    )
                } else {
                    // Reflectively invoke the synthetic defaults constructor.
                    @Suppress("UNCHECKED_CAST")
                    val localConstructor =
                        this@BookModelJsonAdapter.constructorRef ?: BookModel::class.java
                            .getDeclaredConstructor(
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                Long::class.java,
                                Int::class.java,
                                Int::class.java,
                                String::class.java,
                                Int::class.java,
                                Int::class.java,
                                String::class.java,
                                String::class.java,
                                Boolean::class.java,
                                Int::class.java,
                                Int::class.java,
                                String::class.java,
                                String::class.java,
                                ImageModel::class.java,
                                Float::class.java,
                                String::class.java,
                                Long::class.java,
                                String::class.java,
                                Int::class.java,
                                String::class.java,
                                AuthorModel::class.java,
                                String::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.javaObjectType,
                                String::class.java,
                                String::class.java,
                                Int::class.java,
                                Int::class.java,
                                JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER,
                            ).also { constructorRef = it }
                    // Arguments follow the property order, then mask0 and mask1, which tell the
                    // constructor which arguments to replace, then a final null for the marker
                    // parameter. For the JSON object {}, both masks stay -1, so each property that
                    // has a default takes it and the placeholders are ignored. The parameter type
                    // list above must match this argument order one for one, or
                    // getDeclaredConstructor throws at runtime.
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
                        readNum,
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
                        mask0,
                        mask1,
                        null,
                    )
                }
            }

    /**
     * Writes keys from the fields of value_ in the same order as the options table, and each value
     * goes through the same adapter that reads it.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: BookModel?,
    ) {
        // Rejects a null BookModel; the message points to nullSafe(), which wraps this adapter so
        // that null is written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Every key is written on every call, including keys whose class defaults were used on
            // read, so reading and then writing yields a complete object.
            beginObject()
            name("book_id")
            intAdapter.toJson(this, value_.id)
            name("section_id")
            intAdapter.toJson(this, value_.sectionId)
            name("user_id")
            intAdapter.toJson(this, value_.userId)
            name("book_name")
            stringAdapter.toJson(this, value_.name)
            name("author_name")
            stringAdapter.toJson(this, value_.authorName)
            name("book_label")
            stringAdapter.toJson(this, value_.label)
            name("book_intro")
            stringAdapter.toJson(this, value_.intro)
            name("book_short_intro")
            stringAdapter.toJson(this, value_.shortIntro)
            name("book_tags")
            stringAdapter.toJson(this, value_.tags)
            name("book_update")
            longAdapter.toJson(this, value_.updateTime)
            name("book_chapters")
            intAdapter.toJson(this, value_.chapterCount)
            name("last_chapter_id")
            intAdapter.toJson(this, value_.lastChapterId)
            name("last_chapter_title")
            stringAdapter.toJson(this, value_.lastChapterTitle)
            name("book_words")
            intAdapter.toJson(this, value_.wordCount)
            name("book_status")
            intAdapter.toJson(this, value_.status)
            name("class_name")
            stringAdapter.toJson(this, value_.className)
            name("subclass_name")
            stringAdapter.toJson(this, value_.subclassName)
            name("whole_subscribe")
            booleanAdapter.toJson(this, value_.wholeSubscribe)
            name("vote_number")
            intAdapter.toJson(this, value_.voteNumber)
            name("read_num")
            intAdapter.toJson(this, value_.readNumber)
            name("badge_text")
            stringAdapter.toJson(this, value_.badgeText)
            name("evaluation")
            stringAdapter.toJson(this, value_.evaluation)
            name("book_cover")
            // A null cover goes to the nullable adapter; whether the key then appears with a null
            // value depends on the writer's serializeNulls setting.
            nullableImageModelAdapter.toJson(this, value_.cover)
            name("book_score")
            floatAdapter.toJson(this, value_.score)
            name("book_addon_icon")
            stringAdapter.toJson(this, value_.bookTag)
            name("book_create_time")
            longAdapter.toJson(this, value_.createTime)
            name("copyright")
            stringAdapter.toJson(this, value_.copyright)
            name("isOriginal")
            intAdapter.toJson(this, value_.isOriginal)
            name("age_class")
            stringAdapter.toJson(this, value_.ageClass)
            name("author_info")
            nullableAuthorModelAdapter.toJson(this, value_.author)
            name("total_pv")
            stringAdapter.toJson(this, value_.totalPv)
            name("vip_book_label")
            intAdapter.toJson(this, value_.vipBookLabel)
            name("book_vip")
            intAdapter.toJson(this, value_.bookVip)
            name("is_vip_preempt")
            intAdapter.toJson(this, value_.isVipPreempt)
            name("rank_group_id")
            // rankGroupId, rankType and dataId follow the same null rule as cover and author.
            nullableIntAdapter.toJson(this, value_.rankGroupId)
            name("rank_type")
            nullableStringAdapter.toJson(this, value_.rankType)
            name("data_id")
            nullableStringAdapter.toJson(this, value_.dataId)
            // Closes the object opened above. The writer must have been at a place where a value
            // is allowed, such as the top level or right after a name.
            endObject()
        }
    }
}
