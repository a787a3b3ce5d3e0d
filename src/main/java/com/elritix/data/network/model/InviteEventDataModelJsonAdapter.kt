/*
 * Converts InviteEventDataModel to and from a JSON object with the keys event_id, event_name,
 * event_desc and event_img, using one Int adapter and one String adapter from Moshi. fromJson
 * reads the keys in any order, skips unknown ones, and clears one mask bit per key it finds. When
 * all four are present, it builds the object with the primary constructor. Otherwise it uses a
 * default-argument constructor, looked up by reflection once and cached in constructorRef, so
 * missing fields take their declared defaults. toJson writes all four keys under the same names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class InviteEventDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<InviteEventDataModel>() {
    @Volatile
    private var constructorRef: Constructor<InviteEventDataModel>? = null

    /**
     * This order gives the selectName indices 0 to 3, which must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "event_name", "event_desc", "event_img")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "eventId")
    /**
     * This one String adapter serves event_name, event_desc and event_img.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "eventName")

    override fun fromJson(reader: JsonReader): InviteEventDataModel {
        var eventId: Int? = 0
        // The strings start as null placeholders; a null only reaches the constructor when its bit
        // is still set, and the constructor then substitutes the default.
        var eventName: String? = null
        var eventDesc: String? = null
        var eventImg: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values; a JSON null for a
            // known key throws.
            when (reader.selectName(options)) {
                0 -> {
                    eventId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventId", "event_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventName", "event_name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    eventDesc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventDesc", "event_desc", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    eventImg = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventImg", "event_img", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all four bits from -1 gives -16. Example: {"event_id":5,"event_name":"a"}
        // clears bits 0 and 1 and leaves -4, so event_desc and event_img fall back to their
        // defaults through the reflective constructor.
        if (mask0 == -16) {
            return InviteEventDataModel(eventId as Int, eventName as String, eventDesc as String,
                    eventImg as String)
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults
            val localConstructor: Constructor<InviteEventDataModel> = this.constructorRef
                    ?: InviteEventDataModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The trailing arguments are the mask, which marks the properties to default, and null
            // for the marker parameter.
            return localConstructor.newInstance(eventId, eventName, eventDesc, eventImg, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: InviteEventDataModel?) {
        // Null is rejected; wrap this adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, using the same names fromJson reads.
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("event_desc")
        stringAdapter.toJson(writer, value.eventDesc)
        writer.name("event_img")
        stringAdapter.toJson(writer, value.eventImg)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InviteEventDataModel)"
    }
}
