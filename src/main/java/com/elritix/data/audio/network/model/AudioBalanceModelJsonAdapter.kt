/*
 * Reads and writes AudioBalanceModel as a JSON object of seven integer fields keyed by snake_case
 * names. fromJson matches each name against options, parses its value through one shared Int
 * adapter and clears a bit in a mask for each field seen; toJson writes all seven fields in a
 * fixed order. When any field is missing, the model is built through its reflected default-values
 * constructor, looked up once and cached, so absent fields take their declared defaults instead of
 * the zeros held in the locals.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

class AudioBalanceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioBalanceModel>() {
    @Volatile
    private var constructorRef: Constructor<AudioBalanceModel>? = null

    /**
     * Order matters: selectName returns the index in this list, so coin is 0 and cash_remain is 6,
     * matching the when branches and the bits 1 through 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coin",
        "premium",
        "dedicated_premium",
        "gold_total",
        "gold_remain",
        "cash_total",
        "cash_remain"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "coin")

    override fun fromJson(reader: JsonReader): AudioBalanceModel {
        // The locals start at 0 only to be non-null; for a missing field the constructor below
        // uses the declared default, not this 0.
        var coin: Int? = 0
        var premium: Int? = 0
        var dedicatedPremium: Int? = 0
        var goldTotal: Int? = 0
        var goldRemain: Int? = 0
        var cashTotal: Int? = 0
        var cashRemain: Int? = 0
        // A field's bit is cleared once it is read; absent fields take the constructor defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1; a key that is present with a JSON null throws through
            // unexpectedNull instead of falling back to a default.
            when (reader.selectName(options)) {
                0 -> {
                    coin = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("coin", "coin", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    premium = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "premium",
                        "premium",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "dedicatedPremium",
                        "dedicated_premium",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    goldTotal = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "goldTotal",
                        "gold_total",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    goldRemain = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "goldRemain",
                        "gold_remain",
                        reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    cashTotal = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "cashTotal",
                        "cash_total",
                        reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    cashRemain = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "cashRemain",
                        "cash_remain",
                        reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // Skips the unmatched name and its whole value, nested or not, then keeps
                    // reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -128 is every bit set except the low seven, meaning all seven fields were read, so the
        // primary constructor takes them as they are. If only coin and premium came, mask0 is -1 &
        // ~1 & ~2 = -4 and the reflective path runs.
        if (mask0 == -128) {
            return AudioBalanceModel(
                coin = coin!!,
                premium = premium!!,
                dedicatedPremium = dedicatedPremium!!,
                goldTotal = goldTotal!!,
                goldRemain = goldRemain!!,
                cashTotal = cashTotal!!,
                cashRemain = cashRemain!!
            )
        }
        // The parameters are the seven Int fields, one Int mask and the marker type, the shape
        // Kotlin gives a constructor with default arguments.
        val localConstructor = this.constructorRef ?: AudioBalanceModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Bits still set in mask0 tell the constructor which arguments to replace with defaults;
        // the marker argument is passed as null.
        return localConstructor.newInstance(
            coin,
            premium,
            dedicatedPremium,
            goldTotal,
            goldRemain,
            cashTotal,
            cashRemain,
            mask0,
            null
        )
    }

    /**
     * A null model throws at once; writing nullable values needs the nullSafe wrapper named in the
     * message.
     */
    override fun toJson(writer: JsonWriter, value: AudioBalanceModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("gold_total")
        intAdapter.toJson(writer, value.goldTotal)
        writer.name("gold_remain")
        intAdapter.toJson(writer, value.goldRemain)
        writer.name("cash_total")
        intAdapter.toJson(writer, value.cashTotal)
        writer.name("cash_remain")
        intAdapter.toJson(writer, value.cashRemain)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AudioBalanceModel)"
    }
}
