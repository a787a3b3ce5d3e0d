/*
 * Converts GiftPackItemModel to and from a JSON object with the keys day, icon, id, num and
 * prize_id, and hands each value to a shared Int or String adapter taken from the Moshi instance.
 * While reading, fromJson records in a bitmask which keys appeared. If all five appeared, it calls
 * the primary constructor directly. Otherwise it reflectively calls the Kotlin default-argument
 * constructor, cached after its first lookup, so that absent properties take their declared
 * defaults. toJson always writes all five keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class GiftPackItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<GiftPackItemModel>() {
    @Volatile
    private var constructorRef: Constructor<GiftPackItemModel>? = null

    /**
     * Each name's position is the index selectName returns, so this order must match the when
     * branches in fromJson: day is 0 and prize_id is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "icon", "id", "num", "prize_id")
    /**
     * This one Int adapter serves day, id, num and prize_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "day")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): GiftPackItemModel {
        // The ints start at 0 and icon at null only as placeholders; an absent key keeps its bit
        // set, so the constructor ignores the placeholder.
        var day: Int? = 0
        var icon: String? = null
        var id: Int? = 0
        var num: Int? = 0
        var prizeId: Int? = 0
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1, and its name and value are skipped, so extra fields are
            // tolerated; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws, and the error names both the Kotlin property and the
                    // JSON key.
                    day = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("day", "day", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("icon", "icon", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    num = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("num", "num", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    prizeId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("prizeId", "prize_id", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 4 from -1 leaves -32, meaning all five keys were read, so the
        // casts below cannot fail. Example: with only day and icon present, the mask is -1 with
        // 0x3 cleared, which is -4, so this branch is skipped for the reflective path.
        if (mask0 == -32) {
            return GiftPackItemModel(day as Int, icon as String, id as Int, num as Int, prizeId as Int)
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults
            val localConstructor: Constructor<GiftPackItemModel> = this.constructorRef
                    ?: GiftPackItemModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the five values, then the mask telling the constructor which of
            // them to replace with defaults, then null for the marker parameter.
            return localConstructor.newInstance(day, icon, id, num, prizeId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GiftPackItemModel?) {
        // Null is rejected here; a caller that must write null has to wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, using the same JSON names that fromJson reads.
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GiftPackItemModel)"
    }
}
