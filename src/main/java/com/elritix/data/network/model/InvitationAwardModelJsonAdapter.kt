/*
 * Reads and writes InvitationAwardModel as a JSON object whose single key, cash, maps to the money
 * property. fromJson records in a bitmask whether cash appeared. If it did, the primary
 * constructor is used; if not, the cached reflective default-argument constructor is used. toJson
 * always writes cash.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class InvitationAwardModelJsonAdapter(moshi: Moshi) : JsonAdapter<InvitationAwardModel>() {
    @Volatile
    private var constructorRef: Constructor<InvitationAwardModel>? = null

    /**
     * Index 0 from selectName corresponds to cash.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cash")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "money")

    override fun fromJson(reader: JsonReader): InvitationAwardModel {
        // The 0 here is only a placeholder; when cash is absent, the constructor replaces it with
        // the declared default.
        var money: Int? = 0
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    money = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("money", "cash",
                            reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, so this branch means cash was read. For the input {}, the
        // mask stays -1, and the constructor applies money's default of 0.
        if (mask0 == -2) {
            return InvitationAwardModel(money as Int)
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults
            val localConstructor: Constructor<InvitationAwardModel> = this.constructorRef
                    ?: InvitationAwardModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Bit 0 set in the mask tells the constructor to use the default instead of the passed
            // placeholder; the final null fills the marker parameter.
            return localConstructor.newInstance(money, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: InvitationAwardModel?) {
        // A null model is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cash")
        intAdapter.toJson(writer, value.money)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InvitationAwardModel)"
    }
}
