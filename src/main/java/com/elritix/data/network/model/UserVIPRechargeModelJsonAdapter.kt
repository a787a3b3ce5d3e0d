/*
 * Converts UserVIPRechargeModel to and from a JSON object with snake_case keys, as a Moshi
 * JsonAdapter. fromJson reads each known key through one of four shared value adapters. It records
 * in a bit mask which properties with defaults appeared, then calls either the model's primary
 * constructor or its synthetic defaults constructor, which is found by reflection and cached.
 * toJson emits the properties in the same order the options list them, but hands some key names to
 * helper calls instead of writing them directly. The cached constructor is the only mutable state,
 * so one instance can serve repeated reads and writes.
 */
package com.elritix.data.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import app.core.Helpers
import com.squareup.moshi.internal.Util as JsonAnnotations

/**
 * Uses the Moshi instance only during construction, to look up the four value adapters below.
 */
class UserVIPRechargeModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserVIPRechargeModel>() {
    @Volatile
    private var constructorRef: Constructor<UserVIPRechargeModel>? = null

    /**
     * Each name's position is the index selectName returns. It must match the when branches in
     * fromJson and, for properties with defaults, the bit cleared in mask0. Reordering or
     * inserting a name shifts all of these.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "desc",
        "desc2",
        "first_month_price",
        "is_first_month",
        "is_open",
        "badge_text",
        "badge_color",
        "price",
        "currency",
        "save_money",
        "effective_days",
        "origin_price",
        "order_subject_num",
        "coin",
        "premium",
        "default_selected",
        "order_subject_days",
    )

    /**
     * One String adapter serves every String property; the name argument is only the first
     * property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFirstMonth")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "price")

    /**
     * Shared by all five Int properties: the required saveMoney, coin and premium, and the
     * defaulted effectiveDays and orderSubjectDays.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "saveMoney")

    /**
     * Reads one JSON object. A JSON null for any known key throws through unexpectedNull, and a
     * missing save_money, coin or premium throws through missingProperty. If a key repeats, the
     * later value wins and its bit is simply cleared again.
     */
    override fun fromJson(reader: JsonReader): UserVIPRechargeModel {
        var id: String? = null
        var title: String? = null
        var desc: String? = null
        var desc2: String? = null
        var firstMonthPrice: String? = null
        // The false and 0 starting values are only placeholders. On the fast path every such key
        // was present and overwrote them. On the slow path an absent key leaves its bit set, and
        // the synthetic constructor substitutes the model's default instead.
        var isFirstMonth: Boolean = false
        var isOpen: Boolean = false
        var badgeText: String? = null
        var badgeColor: String? = null
        var price: Float = 0f
        var currency: String? = null
        // saveMoney, coin and premium are nullable locals with no mask bit. Null after the loop
        // means the key never appeared, which is an error for these required properties.
        var saveMoney: Int? = null
        var effectiveDays: Int = 0
        var originPrice: String? = null
        var orderSubjectNum: String? = null
        var coin: Int? = null
        var premium: Int? = null
        var defaultSelected: Boolean = false
        var orderSubjectDays: Int = 0
        // A cleared bit marks a property with a default value that was present in the JSON
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "id", "id", reader
                    )
                    // Bit n belongs to options index n. For example, id at index 0 clears 0x1, and
                    // order_subject_days at index 18 clears 0x40000.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "title", "title", reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "desc", "desc", reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    desc2 = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "priceDesc", "desc2", reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    firstMonthPrice = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "firstMonthPrice", "first_month_price", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isFirstMonth = booleanAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "isFirstMonth", "is_first_month", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isOpen = booleanAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "isOpen", "is_open", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "badgeText", "badge_text", reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    badgeColor = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "badgeColor", "badge_color", reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    price = floatAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "price", "price", reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "currency", "currency", reader
                    )
                    mask0 = mask0 and 0x400.inv()
                }
                // Required properties have no mask bit. A missing value here is caught by
                // missingProperty after the loop, not by the choice of constructor.
                11 -> saveMoney = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                    "saveMoney", "save_money", reader
                )
                12 -> {
                    effectiveDays = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "effectiveDays", "effective_days", reader
                    )
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    originPrice = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "originPrice", "origin_price", reader
                    )
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    orderSubjectNum = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "orderSubjectNum", "order_subject_num", reader
                    )
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> coin = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                    "coin", "coin", reader
                )
                16 -> premium = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                    "premium", "premium", reader
                )
                17 -> {
                    defaultSelected = booleanAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "defaultSelected", "default_selected", reader
                    )
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    orderSubjectDays = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "orderSubjectDays", "order_subject_days", reader
                    )
                    mask0 = mask0 and 0x40000.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly
        if (mask0 == 0xfff98800.toInt()) {
            // The String casts hold here because each String local received a non-null value when
            // its bit was cleared.
            return UserVIPRechargeModel(
                id = id as String,
                title = title as String,
                desc = desc as String,
                priceDesc = desc2 as String,
                firstMonthPrice = firstMonthPrice as String,
                isFirstMonth = isFirstMonth,
                isOpen = isOpen,
                badgeText = badgeText as String,
                badgeColor = badgeColor as String,
                price = price,
                currency = currency as String,
                saveMoney = saveMoney ?: throw JsonAnnotations.missingProperty(
                    "saveMoney", "save_money", reader
                ),
                effectiveDays = effectiveDays,
                originPrice = originPrice as String,
                orderSubjectNum = orderSubjectNum as String,
                coin = coin ?: throw JsonAnnotations.missingProperty(
                    "coin",
                    "coin",
                    reader
                ),
                premium = premium ?: throw JsonAnnotations.missingProperty(
                    "premium",
                    "premium",
                    reader
                ),
                defaultSelected = defaultSelected,
                orderSubjectDays = orderSubjectDays
            )
        } else {
            // Some properties are missing: use the synthetic constructor that applies their defaults
            val localConstructor: Constructor<UserVIPRechargeModel> = this.constructorRef
                ?: UserVIPRechargeModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the nineteen properties, then mask0, then null for the marker
            // parameter, matching the getDeclaredConstructor signature. Absent Strings are passed
            // as null and absent primitives as their placeholders, and the constructor replaces
            // each one whose bit is still set. Example: if only badge_color is missing, mask0 is
            // 0xfff98900, and bit 0x100 selects badgeColor's default.
            return localConstructor.newInstance(
                id,
                title,
                desc,
                desc2,
                firstMonthPrice,
                isFirstMonth,
                isOpen,
                badgeText,
                badgeColor,
                price,
                currency,
                saveMoney ?: throw JsonAnnotations.missingProperty(
                    "saveMoney", "save_money", reader
                ),
                effectiveDays,
                originPrice,
                orderSubjectNum,
                coin ?: throw JsonAnnotations.missingProperty(
                    "coin",
                    "coin",
                    reader
                ),
                premium ?: throw JsonAnnotations.missingProperty(
                    "premium",
                    "premium",
                    reader
                ),
                defaultSelected,
                orderSubjectDays,
                mask0,
                null
            )
        }
    }

    /**
     * Writes one non-null model as a JSON object. A null value throws instead of writing JSON
     * null, so callers that need null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UserVIPRechargeModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        // The model's priceDesc is written under the desc2 key, the same key fromJson reads it
        // from.
        writer.name("desc2")
        stringAdapter.toJson(writer, value_.priceDesc)
        writer.name("first_month_price")
        stringAdapter.toJson(writer, value_.firstMonthPrice)
        writer.name("is_first_month")
        // No separate writer.name call follows for is_open. That key is passed to this helper
        // along with the isFirstMonth value. The same pattern repeats for badge_text, currency and
        // order_subject_days.
        Helpers.writeBooleanProperty(value_.isFirstMonth, booleanAdapter, writer, "is_open")

        Helpers.writeBooleanProperty(value_.isOpen, booleanAdapter, writer, "badge_text")

        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value_.badgeColor)
        writer.name("price")
        Helpers.writeFloatProperty(value_.price, floatAdapter, writer, "currency")

        stringAdapter.toJson(writer, value_.currency)
        writer.name("save_money")
        // The key effective_days appears only as an argument here, not in a writer.name call.
        // origin_price, premium and default_selected appear the same way in the calls below.
        m0_2.n(
            value_.saveMoney, intAdapter, writer, "effective_days"
        )

        m0_2.n(
            value_.effectiveDays, intAdapter, writer, "origin_price"
        )

        stringAdapter.toJson(writer, value_.originPrice)
        writer.name("order_subject_num")
        stringAdapter.toJson(writer, value_.orderSubjectNum)
        writer.name("coin")
        m0_2.n(value_.coin, intAdapter, writer, "premium")

        m0_2.n(
            value_.premium, intAdapter, writer, "default_selected"
        )

        Helpers.writeBooleanProperty(
            value_.defaultSelected, booleanAdapter, writer, "order_subject_days"
        )

        // order_subject_days is the last key, and its name was passed to the preceding helper
        // call. endObject then closes the object opened by beginObject at the top.
        intAdapter.toJson(writer, value_.orderSubjectDays)
        writer.endObject()
    }

    override fun toString(): String {
        return m0_2.g(
            42, "GeneratedJsonAdapter(UserVIPRechargeModel)", "toString(...)"
        )
    }
}
