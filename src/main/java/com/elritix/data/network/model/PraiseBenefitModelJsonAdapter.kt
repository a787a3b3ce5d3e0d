/*
 * Converts PraiseBenefitModel to and from a JSON object whose only known key is is_receive, using
 * Moshi. fromJson matches keys against the options table and passes the number to a shared Int
 * adapter. A bit mask records whether the key appeared, and that mask picks either the plain
 * constructor or the Kotlin default-argument constructor, which is looked up by reflection and
 * kept in constructorRef. toJson always writes is_receive, even when it equals the default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class PraiseBenefitModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PraiseBenefitModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_receive")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "isReceive")

    /**
     * The capacity 40 is the exact length of "GeneratedJsonAdapter(PraiseBenefitModel)": 21
     * characters of prefix, 18 of name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PraiseBenefitModel").append(')')
        }

    @Volatile
    private var constructorRef: Constructor<PraiseBenefitModel>? = null

    override fun fromJson(reader: JsonReader): PraiseBenefitModel {
        var mask = -1
        // This is only a placeholder. If is_receive is missing, the mask makes the constructor
        // ignore this 0 and use the declared default 1.
        var isReceive: Int? = 0
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    isReceive = this.intAdapter.fromJson(reader)
                    if (isReceive == null) {
                        throw unexpectedNull("isReceive", "is_receive", reader)
                    }
                    // Clears bit 0, so the mask goes from -1 to -2 and marks is_receive as read.
                    mask = mask and (1.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (mask == -2) {
            return PraiseBenefitModel(
                    isReceive = isReceive!!)
        } else {
            // Bit 0 is still set here, so is_receive was absent. The synthetic constructor takes
            // the value, the mask and a marker, and applies the default for every set bit.
            val localConstructor: Constructor<PraiseBenefitModel> = this.constructorRef ?:
                    PraiseBenefitModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance( 
                    isReceive, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PraiseBenefitModel?) {
        // A null model cannot be written, and the message points callers to nullSafe() for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_receive")
        this.intAdapter.toJson(writer, value_.isReceive)

        writer.endObject()
    }
}
