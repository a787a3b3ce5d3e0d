/*
 * Reads and writes BadgeItemModel as a JSON object with five snake_case keys. fromJson walks the
 * object once, keeps each value in a local and clears one mask bit per key it reads. When all five
 * bits are cleared it calls the primary constructor; otherwise it passes the values and the mask
 * to Kotlin's defaults constructor, which is looked up once and cached in constructorRef. toJson
 * writes all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

class BadgeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeItemModel>() {
    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * in fromJson: show is 0 and max_reward_value is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "show", "message", "multiparty", "unread_num", "max_reward_value"
    )

    /**
     * One Boolean adapter serves both show and multiparty, and intAdapter likewise serves
     * unread_num and max_reward_value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "show")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Integer.TYPE, emptySet(), "unreadNum")

    /**
     * Threads that make their first call at the same time may each look up the constructor and
     * store it; later calls reuse the stored one.
     */
    @Volatile
    private var constructorRef: Constructor<BadgeItemModel>? = null

    override fun fromJson(reader: JsonReader): BadgeItemModel {
        // These starting values are only placeholders: whenever a key is missing, its mask bit
        // tells the defaults constructor to ignore the local.
        var show: Boolean = false
        var message: String? = null
        var multiparty: Boolean = false
        var unreadNum: Int = 0
        var maxRewardValue: Int = 0
        // Bits 0 to 4 stand for the five keys in options order, and each is cleared when its key
        // is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for any key throws the exception built by unexpectedNull, which
                    // names both the property and the JSON key.
                    show = booleanAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "show",
                        "show",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    multiparty = booleanAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "multiparty",
                        "multiparty",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    unreadNum = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "unreadNum",
                        "unread_num",
                        reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    maxRewardValue = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "maxRewardValue",
                        "max_reward_value",
                        reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // For example, JSON with only "show" and "unread_num" leaves -1 & 0xfffffffe & 0xfffffff7
        // = 0xfffffff6, which is not 0xffffffe0, so the defaults path runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return BadgeItemModel(
                show = show,
                message = message as String,
                multiparty = multiparty,
                unreadNum = unreadNum,
                maxRewardValue = maxRewardValue,
            )
        } else {
            // Properties missing from the JSON are filled in by the defaults constructor.
            val localConstructor: Constructor<BadgeItemModel> = this.constructorRef
                ?: BadgeItemModel::class.java.getDeclaredConstructor(
                    java.lang.Boolean.TYPE,
                    String::class.java,
                    java.lang.Boolean.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With mask 0xfffffff6, bits 1, 2 and 4 are still set, so message, multiparty and
            // maxRewardValue take their declared defaults even though message is passed as null.
            val result = localConstructor.newInstance(
                show,
                message,
                multiparty,
                unreadNum,
                maxRewardValue,
                mask0,
                null
            )
            return result
        }
    }

    /**
     * A null value is rejected; nullSafe() wraps this adapter so that null is written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: BadgeItemModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written, defaults included, so the output always has all five keys.
        writer.beginObject()
        writer.name("show")
        booleanAdapter.toJson(writer, value_.show)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("multiparty")
        booleanAdapter.toJson(writer, value_.multiparty)
        writer.name("unread_num")
        intAdapter.toJson(writer, value_.unreadNum)
        writer.name("max_reward_value")
        intAdapter.toJson(writer, value_.maxRewardValue)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 for the prefix, 14 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BadgeItemModel").append(')')
    }
}
