/*
 * Reads and writes ChapterDetailNewModel as JSON with Moshi. fromJson matches each key through
 * options and delegates the value to a per-type adapter. For each defaulted property it sees, it
 * clears a bit in mask, while the required chapter is checked separately. After the object closes,
 * the mask picks the primary constructor or a default-argument constructor cached in
 * constructorRef. toJson writes all nine keys in options order, nesting the chapter, balance and
 * hint objects through their own adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ChapterDetailNewModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterDetailNewModel?>() {
    override fun fromJson(reader: JsonReader): ChapterDetailNewModel? {
        // Placeholder starting values reach the default-argument constructor only for absent keys,
        // where the set mask bit makes it use the declared default instead, for example -1 for
        // success.
        var success: kotlin.Int? = 0
        var code: kotlin.Int? = 0
        var desc: kotlin.String? = null
        var chapter: ChapterDetailModel? = null
        var balance: BalanceModel? = null
        var actual_: kotlin.Int? = 0
        var realUnlockPrice: kotlin.Int? = 0
        var hint: ChapterUnlockHintModel? = null
        var length: kotlin.Int? = 0
        // Each bit that is still set marks a property that was absent and falls back to its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index returned here follows the order of options; -1 means the key is not one of
            // the nine.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value lets responses carry extra keys without
                    // breaking parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    success = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success", "success",
                        reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code", "code",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "desc", "desc",
                        reader
                    )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    // No mask bit is cleared for chapter, because it has no default; its presence
                    // is checked later with a null test instead. A JSON null here throws at once.
                    chapter = chapterDetailModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chapter", "chapter",
                        reader
                    )
                }

                4 -> {
                    // A null balance is accepted and still clears bit 0x10, so it counts as
                    // present.
                    balance = nullableBalanceModelAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    // The this_subscribe key feeds the actual property, and errors report both
                    // names.
                    actual_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "actual_", "this_subscribe",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    realUnlockPrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "realUnlockPrice", "subscribe_price",
                            reader
                        )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    hint = nullableChapterUnlockHintModelAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "length", "length",
                        reader
                    )
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties present: call the primary constructor directly.
        return if (mask == -504) {
            // Each !! and cast holds here, because a mask of -504 proves every one of these
            // variables was assigned a non-null value. A missing chapter key throws a
            // JsonDataException via Util.missingProperty, but only after the whole object has been
            // read.
            ChapterDetailNewModel(
                success = success!!,
                code = code!!,
                desc = desc as String,
                chapter = chapter ?: throw Util.missingProperty("chapter", "chapter", reader),
                balance = balance,
                actual = actual_!!,
                realUnlockPrice = realUnlockPrice!!,
                hint = hint,
                length = length!!
            )
        } else {
            // The parameter list is the nine properties, then the Int mask, then the marker type.
            // Kotlin's synthetic constructor only reads mask bits for parameters that have
            // defaults, so chapter's set bit changes nothing. The lookup is cached after first
            // use.
            val localConstructor: Constructor<ChapterDetailNewModel> = this.constructorRef
                ?: ChapterDetailNewModel::class.java.getDeclaredConstructor(
                    kotlin.Int::class.java, kotlin.Int::class.java, String::class.java,
                    ChapterDetailModel::class.java, BalanceModel::class.java,
                    kotlin.Int::class.java, kotlin.Int::class.java,
                    ChapterUnlockHintModel::class.java, kotlin.Int::class.java,
                    kotlin.Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // chapter is checked again on this path, so a response missing chapter fails the same
            // way whichever branch runs; the final null fills the marker argument.
            localConstructor.newInstance(
                success,
                code,
                desc,
                chapter ?: throw Util.missingProperty("chapter", "chapter", reader),
                balance,
                actual_,
                realUnlockPrice,
                hint,
                length,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChapterDetailNewModel?) {
        if (value_ == null) {
            // There is no null handling here, so a nullable value must go through nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in options order under their JSON names, so this_subscribe and
        // subscribe_price carry actual and realUnlockPrice.
        writer.beginObject()
        writer.name("success")
        intAdapter.toJson(writer, value_.success)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("chapter")
        chapterDetailModelAdapter.toJson(writer, value_.chapter)
        writer.name("balance")
        nullableBalanceModelAdapter.toJson(writer, value_.balance)
        writer.name("this_subscribe")
        intAdapter.toJson(writer, value_.actual)
        writer.name("subscribe_price")
        intAdapter.toJson(writer, value_.realUnlockPrice)
        writer.name("hint")
        nullableChapterUnlockHintModelAdapter.toJson(writer, value_.hint)
        writer.name("length")
        intAdapter.toJson(writer, value_.length)
        writer.endObject()
    }

    // Cached synthetic constructor used when some properties fall back to their defaults.
    @Volatile
    private var constructorRef: Constructor<ChapterDetailNewModel>? = null

    /**
     * The position in this list fixes the case index and mask bit for each key, from 0x1 for
     * success up to 0x100 for length.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "success",
            "code",
            "desc",
            "chapter",
            "balance",
            "this_subscribe",
            "subscribe_price",
            "hint",
            "length"
        )
    /**
     * Shared by every Int property: success, code, this_subscribe, subscribe_price and length.
     */
    private val intAdapter: JsonAdapter<kotlin.Int> =
        moshi.adapter(kotlin.Int::class.java, emptySet(), "success")
    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "desc")
    /**
     * A non-null adapter type is used for the required chapter, while balance and hint use
     * nullable adapter types.
     */
    private val chapterDetailModelAdapter: JsonAdapter<ChapterDetailModel> =
        moshi.adapter(ChapterDetailModel::class.java, emptySet(), "chapter")
    private val nullableBalanceModelAdapter: JsonAdapter<BalanceModel?> =
        moshi.adapter(BalanceModel::class.java, emptySet(), "balance")
    private val nullableChapterUnlockHintModelAdapter: JsonAdapter<ChapterUnlockHintModel?> =
        moshi.adapter(ChapterUnlockHintModel::class.java, emptySet(), "hint")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(ChapterDetailNewModel)"
}
