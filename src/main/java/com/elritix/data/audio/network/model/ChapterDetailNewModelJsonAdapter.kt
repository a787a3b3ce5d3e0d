/*
 * Converts between JSON objects and ChapterDetailNewModel for Moshi. fromJson matches each key
 * against the options table and reads its value with an adapter for its type; nested chapter,
 * balance and hint objects each have their own adapter. It clears a mask bit for every property
 * that has a default, while chapter, which has none, is checked through a null test. The mask
 * picks either the primary constructor or a cached, reflectively found constructor that applies
 * the data class defaults. toJson writes a non-null value back under the same keys.
 */
package com.elritix.data.audio.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChapterDetailNewModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterDetailNewModel>() {
    @Volatile
    private var constructorRef: Constructor<ChapterDetailNewModel>? = null

    /**
     * The index order must match the when branches below. Position 3, chapter, is also the one
     * mask bit that fromJson never clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "code",
        "desc",
        "chapter",
        "balance",
        "this_subscribe",
        "subscribe_price",
        "hint"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "success"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "desc"
    )

    /**
     * Non-null on read: a JSON null for chapter throws, and an absent chapter key throws
     * missingProperty when the object is built.
     */
    private val chapterDetailModelAdapter: JsonAdapter<ChapterDetailModel> =
        moshi.adapter(ChapterDetailModel::class.java, emptySet(), "chapter")

    /**
     * The balance and hint adapters may return null, and fromJson stores that null as is, which
     * matches the nullable defaults in the data class.
     */
    private val nullableBalanceModelAdapter: JsonAdapter<BalanceModel> =
        moshi.adapter(BalanceModel::class.java, emptySet(), "balance")

    private val nullableChapterUnlockHintModelAdapter: JsonAdapter<ChapterUnlockHintModel> =
        moshi.adapter(ChapterUnlockHintModel::class.java, emptySet(), "hint")

    override fun toString(): String = m0_2.g(
        43,
        "GeneratedJsonAdapter(ChapterDetailNewModel)",
        "toString(...)"
    )

    @Suppress("RemoveExplicitTypeArguments")
    override fun fromJson(reader: JsonReader): ChapterDetailNewModel {
        var success: Int = m0_2.f(reader, "reader", 0)
        var code: Int = success
        var desc: String? = null
        var chapter: ChapterDetailModel? = null
        var balance: BalanceModel? = null
        var actual: Int = success
        var realUnlockPrice: Int = success
        var hint: ChapterUnlockHintModel? = null
        // One bit per property with a default; a cleared bit means the property was read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    success = this.intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "success",
                        "success",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    code = this.intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    desc = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "desc",
                        "desc",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                // There is no mask update here, because chapter has no default. Its presence is
                // tested with a null check on the local variable instead of a bit.
                3 -> chapter = this.chapterDetailModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "chapter",
                    "chapter",
                    reader
                )
                4 -> {
                    balance = this.nullableBalanceModelAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // The error names the property actual_ and the JSON key this_subscribe.
                    actual = this.intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "actual_",
                        "this_subscribe",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    realUnlockPrice = this.intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "realUnlockPrice",
                        "subscribe_price",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    hint = this.nullableChapterUnlockHintModelAdapter.fromJson(reader)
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
        // -248 is -1 with bits 0 to 2 and 4 to 7 cleared (-1 minus 247), leaving only bit 3 set.
        // An object without balance would give -248 or 0x10 = -232 and take the reflective path,
        // where balance gets its default of null.
        if (mask == -248) {
            // Every defaulted property was present, so no defaults are needed.
            return ChapterDetailNewModel(
                success = success,
                code = code,
                desc = desc as String,
                chapter = chapter ?: throw missingProperty("chapter", "chapter", reader),
                balance = balance,
                actual = actual,
                realUnlockPrice = realUnlockPrice,
                hint = hint
            )
        }
        // Some properties are missing: use the synthetic constructor that fills in defaults.
        val localConstructor: Constructor<ChapterDetailNewModel> = this.constructorRef
            ?: ChapterDetailNewModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                ChapterDetailModel::class.java,
                BalanceModel::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                ChapterUnlockHintModel::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For each bit still set in the mask, the Kotlin default-argument constructor ignores the
        // value passed and uses the declared default, so a missing success becomes -1 and a
        // missing code becomes -2. chapter is checked again because this path can be reached
        // without it.
        return localConstructor.newInstance(
            success,
            code,
            desc,
            chapter ?: throw missingProperty("chapter", "chapter", reader),
            balance,
            actual,
            realUnlockPrice,
            hint,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterDetailNewModel?) {
        // A null model is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        m0_2.n(value.success, this.intAdapter, writer, "code")
        m0_2.n(value.code, this.intAdapter, writer, "desc")
        this.stringAdapter.toJson(writer, value.desc)
        writer.name("chapter")
        this.chapterDetailModelAdapter.toJson(writer, value.chapter)
        writer.name("balance")
        this.nullableBalanceModelAdapter.toJson(writer, value.balance)
        // actual and realUnlockPrice go out under this_subscribe and subscribe_price, the same
        // keys read at indexes 5 and 6.
        writer.name("this_subscribe")
        m0_2.n(value.actual, this.intAdapter, writer, "subscribe_price")
        m0_2.n(value.realUnlockPrice, this.intAdapter, writer, "hint")
        this.nullableChapterUnlockHintModelAdapter.toJson(writer, value.hint)
        writer.endObject()
    }
}
