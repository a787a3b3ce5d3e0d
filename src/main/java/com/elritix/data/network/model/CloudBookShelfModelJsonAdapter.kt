/*
 * Converts between a JSON bookshelf entry and CloudBookShelfModel using Moshi. fromJson matches
 * each key to its index in options and reads the value with the shared adapter for its type. It
 * then clears the matching bit of a 20-bit mask, so construction knows which keys arrived. If
 * every key arrived, it calls the primary constructor. Otherwise it looks up the defaults
 * constructor, caches it in constructorRef and passes the mask so absent properties take their
 * declared defaults; toJson writes all twenty keys back in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

/**
 * Builds one adapter per value type from the supplied Moshi instance and reuses it for every
 * property of that type.
 */
class CloudBookShelfModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CloudBookShelfModel>() {

    /**
     * Index order is a contract: selectName returns the position of the matched key, the when
     * branches in fromJson switch on that position, and branch i clears bit i of mask0, so adding
     * or reordering a key means changing all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tid",
        "name", "section_id", "book_status", "book_update",
        "book_chapters", "last_chapter_id", "last_chapter_title",
        "isGive", "book_cover", "book_score", "badge_text",
        "badge_color", "order", "order_file", "top",
        "vip_book_label", "total_pv", "class_name", "subclass_name"
    )

    /**
     * One adapter serves all nine String properties, not only tId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tId")
    /**
     * Shared by the seven Int properties; it comes from the primitive class, so it does not
     * produce null for a missing number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sectionId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "bookUpdate")
    /**
     * The only adapter whose result is not null-checked, so book_cover may be absent, JSON null or
     * an object.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "order")

    @Volatile
    private var constructorRef: Constructor<CloudBookShelfModel>? = null

    override fun fromJson(reader: JsonReader): CloudBookShelfModel? {
        // Locals start as null or zero. These starting values are placeholders: they only matter
        // for keys that were read, because the defaults constructor ignores any parameter whose
        // bit is still set.
        var tId: String? = null

        var bookName: String? = null
        var sectionId: Int? = 0
        var bookStatus: Int? = 0
        var bookUpdate: Long? = 0L
        var bookChapters: Int? = 0
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var isGive: Int? = 0
        var cover: ImageModel? = null

        var bookScore: String? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        var order: Float? = 0.0f
        var orderFile: Float? = 0.0f
        var top: Int? = 0
        var vipBookLabel: Int? = 0
        var totaPv: String? = null
        var className: String? = null
        var subclassName: String? = null
        // Bit i set means the key at options index i has not been seen yet. Starting at -1 sets
        // every bit, and bits 20 to 31 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key is read again and overwrites the earlier value, and its bit is
            // simply cleared a second time.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so extra server fields are
                    // ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws the exception that
                    // JsonAnnotations.unexpectedNull builds from the property name and the JSON
                    // key. Every branch follows this pattern except book_cover.
                    tId = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "tId",
                        "tid", reader
                    )
                    // Each branch clears the bit equal to its index; for example, index 4
                    // (book_update) uses 0xffffffef to clear bit 4.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "bookName",
                        "name", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "sectionId",
                        "section_id", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    bookStatus = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "bookStatus",
                        "book_status", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    bookUpdate = longAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "bookUpdate",
                        "book_update", reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    bookChapters = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "bookChapters",
                        "book_chapters", reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    lastChapterId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "lastChapterId",
                        "last_chapter_id", reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "lastChapterTitle",
                        "last_chapter_title", reader
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isGive = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "isGive",
                        "isGive", reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    // An explicit JSON null is accepted and still clears bit 9, so it passes null
                    // to the constructor instead of letting the model's default apply.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    bookScore = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "bookScore",
                        "book_score", reader
                    )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "badgeText",
                        "badge_text", reader
                    )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    badgeColor = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "badgeColor",
                        "badge_color", reader
                    )
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    order = floatAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "order",
                        "order", reader
                    )
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    orderFile = floatAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "orderFile",
                        "order_file", reader
                    )
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    top = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "top",
                        "top", reader
                    )
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    vipBookLabel = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "vipBookLabel",
                        "vip_book_label", reader
                    )
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // Read as a String; JsonReader.nextString also accepts a JSON number and
                    // returns its text, so a numeric total_pv does not fail.
                    totaPv = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "totaPv",
                        "total_pv", reader
                    )
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    className = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "className",
                        "class_name", reader
                    )
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    subclassName = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "subclassName",
                        "subclass_name", reader
                    )
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject()
        // Equality holds only when bits 0 to 19 are all clear, meaning all twenty keys were
        // present. For example, a payload missing only book_score leaves bit 10 set, so mask0 is
        // 0xfff00400 and the defaults path runs.
        return if (mask0 == 0xfff00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CloudBookShelfModel(
                tId!!,
                bookName!!,
                sectionId!!,
                bookStatus!!,
                bookUpdate!!,
                bookChapters!!,
                lastChapterId!!,
                lastChapterTitle!!,
                isGive!!,
                cover,
                bookScore!!,
                badgeText!!,
                badgeColor!!,
                order!!,
                orderFile!!,
                top!!,
                vipBookLabel!!,
                totaPv!!,
                className!!,
                subclassName!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef
                ?: CloudBookShelfModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    ImageModel::class.java, String::class.java, String::class.java,
                    String::class.java, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The twenty values follow constructor order, followed by mask0 and then null for the
            // marker parameter; the getDeclaredConstructor signature above must match this same
            // layout. Each set bit makes the constructor use that parameter's default and ignore
            // the placeholder, while reflection unboxes the boxed Int, Long and Float locals.
            localConstructor.newInstance(
                tId, bookName,
                sectionId, bookStatus, bookUpdate, bookChapters,
                lastChapterId, lastChapterTitle, isGive, cover,
                bookScore, badgeText, badgeColor, order,
                orderFile, top,
                vipBookLabel, totaPv, className, subclassName,
                mask0, null
            )
        }
    }

    /**
     * Rejects a null model outright; callers that need to write nullable slots must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CloudBookShelfModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names and order mirror options, so fromJson can read this output back.
        writer.name("tid")
        stringAdapter.toJson(writer, value_.tId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.bookStatus)
        writer.name("book_update")
        longAdapter.toJson(writer, value_.bookUpdate)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value_.bookChapters)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value_.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value_.lastChapterTitle)
        writer.name("isGive")
        intAdapter.toJson(writer, value_.isGive)
        writer.name("book_cover")
        // A null cover is passed to the nullable adapter rather than rejected, unlike the other
        // properties.
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        stringAdapter.toJson(writer, value_.bookScore)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value_.badgeColor)
        writer.name("order")
        floatAdapter.toJson(writer, value_.order)
        writer.name("order_file")
        floatAdapter.toJson(writer, value_.orderFile)
        writer.name("top")
        intAdapter.toJson(writer, value_.top)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value_.vipBookLabel)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totaPv)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subclassName)
        writer.endObject()
    }

    /**
     * Returns a fixed label; 41 is only the starting capacity of the builder.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CloudBookShelfModel").append(')')
    }
}
