/*
 * Moshi adapter for BalanceModel that maps seven integer properties to snake_case JSON keys
 * through one shared int adapter. fromJson accepts the keys in any order and gives each property
 * its own bit in a mask. It builds the model directly only when all seven arrived; otherwise the
 * reflective default-argument constructor, cached in constructorRef, receives the values and the
 * mask. toJson emits the keys in the order listed in options.
 */
package com.elritix.data.audio.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

internal class BalanceModelJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceModel>() {
    /**
     * Index order matters: selectName returns 0 for "coin" through 6 for "cash_remain", and each
     * index owns bit 1 shl index in _mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coin", "premium", "dedicated_premium",
        "gold_total", "gold_remain", "cash_total", "cash_remain")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "coin")

    override fun toString(): String =
            m0_2.g(34, "GeneratedJsonAdapter(BalanceModel)", "toString(...)")

    override fun fromJson(reader: JsonReader): BalanceModel {
        var __coin: Int? = m0_2.f(reader, "reader", 0)
        // Each cleared bit marks a property that was read from the JSON.
        var _mask: Int = -1
        // Each local starts with the value given to __coin, so an unread property carries that
        // value into the reflective constructor, where its still-set mask bit replaces it with the
        // default.
        var __premium: Int? = __coin
        var __dedicatedPremium: Int? = __premium
        var __goldTotal: Int? = __dedicatedPremium
        var __goldRemain: Int? = __goldTotal
        var __cashTotal: Int? = __goldRemain
        var __cashRemain: Int? = __cashTotal
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    __coin = intAdapter.fromJson(reader)
                    if (__coin == null) {
                        throw JsonAnnotations.unexpectedNull("coin", "coin", reader)
                    }
                    // -2, -3, -5, -9, -17, -33 and -65 are the complements of 1, 2, 4, 8, 16, 32
                    // and 64, so each branch clears only its own bit.
                    _mask = _mask and -2
                }
                1 -> {
                    __premium = intAdapter.fromJson(reader)
                    if (__premium == null) {
                        throw JsonAnnotations.unexpectedNull("premium", "premium", reader)
                    }
                    _mask = _mask and -3
                }
                2 -> {
                    __dedicatedPremium = intAdapter.fromJson(reader)
                    if (__dedicatedPremium == null) {
                        // The error names both the Kotlin property and the JSON key, so a null
                        // "dedicated_premium" is reported together with dedicatedPremium.
                        throw JsonAnnotations.unexpectedNull("dedicatedPremium", "dedicated_premium",
                                reader)
                    }
                    _mask = _mask and -5
                }
                3 -> {
                    __goldTotal = intAdapter.fromJson(reader)
                    if (__goldTotal == null) {
                        throw JsonAnnotations.unexpectedNull("goldTotal", "gold_total", reader)
                    }
                    _mask = _mask and -9
                }
                4 -> {
                    __goldRemain = intAdapter.fromJson(reader)
                    if (__goldRemain == null) {
                        throw JsonAnnotations.unexpectedNull("goldRemain", "gold_remain", reader)
                    }
                    _mask = _mask and -17
                }
                5 -> {
                    __cashTotal = intAdapter.fromJson(reader)
                    if (__cashTotal == null) {
                        throw JsonAnnotations.unexpectedNull("cashTotal", "cash_total", reader)
                    }
                    _mask = _mask and -33
                }
                6 -> {
                    __cashRemain = intAdapter.fromJson(reader)
                    if (__cashRemain == null) {
                        throw JsonAnnotations.unexpectedNull("cashRemain", "cash_remain", reader)
                    }
                    _mask = _mask and -65
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 is -128, with bits 0 to 6 all cleared. Example: only "coin" and "gold_total"
        // present gives -1 and -2 and -9 = -10 (0xFFFFFFF6), so the reflective path runs with bits
        // 1, 2, 4, 5 and 6 still set.
        return if (_mask == 0xFFFFFF80.toInt()) {
            BalanceModel(__coin!!, __premium!!, __dedicatedPremium!!, __goldTotal!!, __goldRemain!!,
                    __cashTotal!!, __cashRemain!!)
        } else {
            // Missing properties fall back to the defaults of the synthetic constructor.
            @Suppress("DEPRECATION")
            val _result: Constructor<BalanceModel> = this.constructorRef ?:
            BalanceModel::class.java.getDeclaredConstructor(java.lang.Integer.TYPE,
                java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                java.lang.Integer.TYPE, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The seven values come first, then the mask and then null for the marker, matching
            // the eight-int signature looked up above.
            _result.newInstance(__coin, __premium, __dedicatedPremium, __goldTotal, __goldRemain,
                    __cashTotal, __cashRemain, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BalanceModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coin")
        // After "coin" is named, each call is handed the next key, so the key strings run one step
        // ahead of the values they follow.
        m0_2.n(value_.coin, intAdapter, writer, "premium")
        m0_2.n(value_.premium, intAdapter, writer, "dedicated_premium")
        m0_2.n(value_.dedicatedPremium, intAdapter, writer, "gold_total")
        m0_2.n(value_.goldTotal, intAdapter, writer, "gold_remain")
        m0_2.n(value_.goldRemain, intAdapter, writer, "cash_total")
        m0_2.n(value_.cashTotal, intAdapter, writer, "cash_remain")
        m0_2.m(value_.cashRemain, intAdapter, writer)
    }

    /**
     * Cached by the first parse that lacks any key; concurrent first parses may each repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BalanceModel>? = null
}
