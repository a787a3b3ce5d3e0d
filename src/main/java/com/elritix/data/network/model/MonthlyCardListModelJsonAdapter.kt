/*
 * Converts between a JSON object and a MonthlyCardListModel of 26 properties, mapping snake_case
 * keys to the model's properties. Reading fills one local variable per key and clears one bit of
 * an Int mask per key it finds. If all 26 keys were found, it calls the constructor directly;
 * otherwise it calls Kotlin's defaults constructor through reflection with the mask, so the
 * model's defaults fill the absent keys. Writing always emits all 26 keys in the same fixed order.
 * The five value adapters and the cached constructor are shared by every call on one instance.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the fields are initialised, to look up one adapter per
 * value type.
 */
class MonthlyCardListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MonthlyCardListModel>() {
    /**
     * selectName returns a key's index in this list, so the position of each name must match its
     * when branch in fromJson and its bit in the mask (index n clears bit n). Adding a key means
     * adding a name, a branch, a bit, and a constructor parameter, and changing the all-found mask
     * constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_id",
        "mark",
        "currency",
        "order_type",
        "card_type",
        "price",
        "order_fee",
        "coin",
        "premium",
        "receive_premium",
        "days",
        "title",
        "title_background_color",
        "title_font_color",
        "envelope_color",
        "expired",
        "status",
        "activity_text",
        "daily_receive_paypal",
        "is_activity",
        "expiry_time",
        "current_time",
        "daily_receive",
        "buy_url",
        "badge_text",
        "badge_color"
    )
    /**
     * One adapter serves every String property; "id" is only the name of the first such property
     * and is passed to Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * Primitive int adapter shared by all eleven Int properties; orderType is just the first of
     * them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "orderType"
    )
    /**
     * Shared by price and orderFee.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "price"
    )
    /**
     * Used only for is_activity.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isActivity"
    )
    /**
     * Shared by expiryTime and currentTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "expiryTime"
    )

    /**
     * Filled the first time an object lacks some keys, then reused. Volatile makes the cached
     * reference visible to other threads; two threads racing may both look it up, and the later
     * write wins.
     */
    @Volatile
    private var constructorRef: Constructor<MonthlyCardListModel>? = null
    /**
     * Reads one JSON object. Unknown keys are skipped, and a repeated key overwrites the earlier
     * value while its bit stays cleared. A null value for a known key ends with the exception from
     * unexpectedNull, which names both the property and the JSON key.
     */
    public override fun fromJson(reader: JsonReader): MonthlyCardListModel {
        // Starts with all 32 bits set; a set bit means "key not seen, let the constructor use its
        // default".
        var mask0 = -1
        var id: String? = null
        var mark: String? = null
        var currency: String? = null
        // Numeric and boolean locals start at zero or false rather than null, because newInstance
        // cannot pass null to a primitive parameter. When the key is absent, the bit stays set and
        // the constructor replaces this value with the parameter's default.
        var orderType: Int? = 0
        var cardType: Int? = 0
        var price: Float? = 0.0f
        var orderFee: Float? = 0.0f
        var coin: Int? = 0
        var premium: Int? = 0
        var receivePremium: Int? = 0
        var days: Int? = 0
        var title: String? = null
        var titleBackgroundColor: String? = null
        var titleFontColor: String? = null
        var envelopeColor: String? = null
        var expired: Int? = 0
        var status: String? = null
        var activityText: String? = null
        var dailyReceivePaypal: Int? = 0
        var isActivity: Boolean? = false
        var expiryTime: Long? = 0L
        var currentTime: Long? = 0L
        var dailyReceive: Int? = 0
        var buyUrl: String? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        // Throws if the next token is not an object start.
        reader.beginObject()
        while (reader.hasNext()) {
            // Each matched index reads the value with its type's adapter, then clears that index's
            // bit.
            when (reader.selectName(options)) {
                -1 -> {
                    // The key matched no option, so both the name and its whole value, including
                    // any nested object or array, are consumed to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "product_id", reader)

                    // Example: after only product_id is read, mask0 is -1 with bit 0 cleared, that
                    // is -2.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    mark = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("mark", "mark", reader)

                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    currency = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("currency", "currency", reader)

                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    orderType = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("orderType", "order_type", reader)

                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    cardType = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("cardType", "card_type", reader)

                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    price = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("price", "price", reader)

                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    orderFee = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("orderFee", "order_fee", reader)

                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    coin = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("coin", "coin", reader)

                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    premium = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("premium", "premium", reader)

                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    receivePremium = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("receivePremium", "receive_premium", reader)

                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    days = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("days", "days", reader)

                    mask0 = mask0 and 0x400.inv()
                }

                // String properties are held as nullable locals; a null here means the key never
                // appeared, because an explicit JSON null throws instead.
                11 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("title", "title", reader)

                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    titleBackgroundColor = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("titleBackgroundColor", "title_background_color", reader)

                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    titleFontColor = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("titleFontColor", "title_font_color", reader)

                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    envelopeColor = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("envelopeColor", "envelope_color", reader)

                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    expired = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("expired", "expired", reader)

                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("status", "status", reader)

                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    activityText = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("activityText", "activity_text", reader)

                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    dailyReceivePaypal = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("dailyReceivePaypal", "daily_receive_paypal", reader)

                    mask0 = mask0 and 0x40000.inv()
                }

                // Only the literals true and false are accepted by the boolean adapter.
                19 -> {
                    isActivity = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isActivity", "is_activity", reader)

                    mask0 = mask0 and 0x80000.inv()
                }

                // Long adapter, so epoch-style integers larger than Int.MAX_VALUE fit.
                20 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("expiryTime", "expiry_time", reader)

                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    currentTime = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("currentTime", "current_time", reader)

                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    dailyReceive = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("dailyReceive", "daily_receive", reader)

                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    buyUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("buyUrl", "buy_url", reader)

                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    badgeText = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("badgeText", "badge_text", reader)

                    mask0 = mask0 and 0x1000000.inv()
                }

                25 -> {
                    badgeColor = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("badgeColor", "badge_color", reader)

                    // Bit 25 is the highest used; bits 26 to 31 are never cleared.
                    mask0 = mask0 and 0x2000000.inv()
                }

                else -> {}
            }
        }
        // Throws if the object is not closed.
        reader.endObject()
        // -67108864 is 0xFC000000: bits 0 to 25 are all cleared and only the six unused top bits
        // stay set, so every key was present. Any missing key leaves its bit set and makes the
        // value differ; for example, missing badge_color gives -67108864 plus 0x2000000, that is
        // -33554432. The casts in the direct branch cannot fail, because each local was assigned a
        // non-null value.
        return if (mask0 == -67108864) {
            // All parameters with defaults are set, invoke the constructor directly
            MonthlyCardListModel(
                id = id as String,
                mark = mark as String,
                currency = currency as String,
                orderType = orderType as Int,
                cardType = cardType as Int,
                price = price as Float,
                orderFee = orderFee as Float,
                coin = coin as Int,
                premium = premium as Int,
                receivePremium = receivePremium as Int,
                days = days as Int,
                title = title as String,
                titleBackgroundColor = titleBackgroundColor as String,
                titleFontColor = titleFontColor as String,
                envelopeColor = envelopeColor as String,
                expired = expired as Int,
                status = status as String,
                activityText = activityText as String,
                dailyReceivePaypal = dailyReceivePaypal as Int,
                isActivity = isActivity as Boolean,
                expiryTime = expiryTime as Long,
                currentTime = currentTime as Long,
                dailyReceive = dailyReceive as Int,
                buyUrl = buyUrl as String,
                badgeText = badgeText as String,
                badgeColor = badgeColor as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor when some properties were absent
            val localConstructor: Constructor<MonthlyCardListModel> = this.constructorRef ?:
                MonthlyCardListModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the constructor order, then the mask, then a null marker that
            // only selects this constructor's signature. For each parameter whose bit is still
            // set, the constructor ignores the passed value, which is null for strings and a zero
            // placeholder for numbers, and uses its default instead. Reflection wraps any
            // exception the constructor throws.
            localConstructor.newInstance(
                /* id = */ id,
                /* mark = */ mark,
                /* currency = */ currency,
                /* orderType = */ orderType,
                /* cardType = */ cardType,
                /* price = */ price,
                /* orderFee = */ orderFee,
                /* coin = */ coin,
                /* premium = */ premium,
                /* receivePremium = */ receivePremium,
                /* days = */ days,
                /* title = */ title,
                /* titleBackgroundColor = */ titleBackgroundColor,
                /* titleFontColor = */ titleFontColor,
                /* envelopeColor = */ envelopeColor,
                /* expired = */ expired,
                /* status = */ status,
                /* activityText = */ activityText,
                /* dailyReceivePaypal = */ dailyReceivePaypal,
                /* isActivity = */ isActivity,
                /* expiryTime = */ expiryTime,
                /* currentTime = */ currentTime,
                /* dailyReceive = */ dailyReceive,
                /* buyUrl = */ buyUrl,
                /* badgeText = */ badgeText,
                /* badgeColor = */ badgeColor,
                /* mask0 = */ mask0,
                /* constructorMarker = */ null
            )
        }
    }

    /**
     * Writes a non-null model; a null value must be handled by wrapping the adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: MonthlyCardListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list, and every property is always
        // written, whether or not it equals its default.
        writer.beginObject()

        // The JSON name differs from the property id, so reading and writing must both use
        // product_id.
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("mark")
        stringAdapter.toJson(writer, value_.mark)

        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)

        writer.name("order_type")
        intAdapter.toJson(writer, value_.orderType)

        writer.name("card_type")
        intAdapter.toJson(writer, value_.cardType)

        writer.name("price")
        floatAdapter.toJson(writer, value_.price)

        writer.name("order_fee")
        floatAdapter.toJson(writer, value_.orderFee)

        writer.name("coin")
        intAdapter.toJson(writer, value_.coin)

        writer.name("premium")
        intAdapter.toJson(writer, value_.premium)

        writer.name("receive_premium")
        intAdapter.toJson(writer, value_.receivePremium)

        writer.name("days")
        intAdapter.toJson(writer, value_.days)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("title_background_color")
        stringAdapter.toJson(writer, value_.titleBackgroundColor)

        writer.name("title_font_color")
        stringAdapter.toJson(writer, value_.titleFontColor)

        writer.name("envelope_color")
        stringAdapter.toJson(writer, value_.envelopeColor)

        writer.name("expired")
        intAdapter.toJson(writer, value_.expired)

        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.name("activity_text")
        stringAdapter.toJson(writer, value_.activityText)

        writer.name("daily_receive_paypal")
        intAdapter.toJson(writer, value_.dailyReceivePaypal)

        writer.name("is_activity")
        booleanAdapter.toJson(writer, value_.isActivity)

        writer.name("expiry_time")
        longAdapter.toJson(writer, value_.expiryTime)

        writer.name("current_time")
        longAdapter.toJson(writer, value_.currentTime)

        writer.name("daily_receive")
        intAdapter.toJson(writer, value_.dailyReceive)

        writer.name("buy_url")
        stringAdapter.toJson(writer, value_.buyUrl)

        writer.name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)

        writer.name("badge_color")
        stringAdapter.toJson(writer, value_.badgeColor)

        // Closes the object after the last key; the writer throws if the nesting does not match.
        writer.endObject()
    }

    /**
     * The initial capacity of 42 matches the length of the fixed label, so the builder never
     * grows.
     */
    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(MonthlyCardListModel)") }
}
