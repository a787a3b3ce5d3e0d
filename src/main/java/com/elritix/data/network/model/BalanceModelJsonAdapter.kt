/*
 * Reads and writes BalanceModel as a JSON object with seven integer fields: coin, premium and gold
 * and cash totals and remainders. fromJson reads each known key through one shared Int adapter,
 * keeps the value in a local and clears that key's mask bit. If all seven keys were present it
 * calls the constructor directly. Otherwise it hands the values and the mask to Kotlin's defaults
 * constructor, which is cached in constructorRef after the first reflective lookup. toJson writes
 * all seven keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

class BalanceModelJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceModel>() {
    /**
     * The index selectName returns follows this order, from coin at 0 to cash_remain at 6, and
     * must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coin", "premium", "dedicated_premium", "gold_total", "gold_remain", "cash_total",
        "cash_remain"
    )

    /**
     * All seven properties are Int, so this one adapter handles every key.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Integer.TYPE, emptySet(), "coin")

    /**
     * The constructor is looked up only when some key is missing, and concurrent first calls may
     * each store it.
     */
    @Volatile
    private var constructorRef: Constructor<BalanceModel>? = null

    override fun fromJson(reader: JsonReader): BalanceModel {
        // The zeros are placeholders; for any key that is absent, the defaults constructor ignores
        // the local because its mask bit is still set.
        var coin: Int = 0
        var premium: Int = 0
        var dedicatedPremium: Int = 0
        var goldTotal: Int = 0
        var goldRemain: Int = 0
        var cashTotal: Int = 0
        var cashRemain: Int = 0
        // Bits 0 to 6 track the seven keys, so a complete object leaves 0xffffff80, with the low
        // seven bits cleared and every higher bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null for any key throws the exception built by unexpectedNull, naming the
                    // Kotlin property and the JSON key; a duplicate key keeps its last value.
                    coin = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "coin",
                        "coin",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    premium = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "premium",
                        "premium",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "dedicatedPremium",
                        "dedicated_premium",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    goldTotal = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "goldTotal",
                        "gold_total",
                        reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    goldRemain = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "goldRemain",
                        "gold_remain",
                        reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    cashTotal = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "cashTotal",
                        "cash_total",
                        reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    cashRemain = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "cashRemain",
                        "cash_remain",
                        reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // For example, if only gold_remain and cash_remain are missing, bits 4 and 6 remain set,
        // giving 0xffffffd0, so the reflective path is taken.
        if (mask0 == 0xffffff80.toInt()) {
            return BalanceModel(
                coin, premium,
                dedicatedPremium, goldTotal,
                goldRemain, cashTotal,
                cashRemain
            )
        } else {
            // Properties missing from the JSON are filled in by the defaults constructor.
            val localConstructor: Constructor<BalanceModel> = this.constructorRef
                ?: BalanceModel::class.java.getDeclaredConstructor(
                    Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
                    Integer.TYPE, Integer.TYPE, Integer.TYPE, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Seven property ints are followed by the mask as an eighth int and a null marker,
            // which matches the eight Integer.TYPE parameters in the lookup.
            val result = localConstructor.newInstance(
                coin, premium,
                dedicatedPremium, goldTotal, goldRemain, cashTotal, cashRemain, mask0, null
            )
            return result
        }
    }

    /**
     * Writing a null BalanceModel throws; callers that need JSON null use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BalanceModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All seven keys are written every time, whatever their values, in the same order as
        // options.
        writer.beginObject()
        writer.name("coin")
        intAdapter.toJson(writer, value_.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value_.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value_.dedicatedPremium)
        writer.name("gold_total")
        intAdapter.toJson(writer, value_.goldTotal)
        writer.name("gold_remain")
        intAdapter.toJson(writer, value_.goldRemain)
        writer.name("cash_total")
        intAdapter.toJson(writer, value_.cashTotal)
        writer.name("cash_remain")
        intAdapter.toJson(writer, value_.cashRemain)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length: 21 for the prefix, 12 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BalanceModel").append(')')
    }
}
