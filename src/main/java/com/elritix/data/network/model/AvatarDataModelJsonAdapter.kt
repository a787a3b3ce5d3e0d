/*
 * Converts between a JSON object holding an "avatar_url" string and AvatarDataModel with Moshi's
 * streaming reader and writer. fromJson notes in a bit mask whether the key was read, then uses
 * either the plain constructor or a defaults constructor found by reflection and cached in
 * constructorRef. toJson always writes the single key back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

class AvatarDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<AvatarDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar_url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "avatarUrl")

    @Volatile
    private var constructorRef: Constructor<AvatarDataModel>? = null

    override fun fromJson(reader: JsonReader): AvatarDataModel {
        var avatarUrl: String? = null
        // Every bit starts set and bit 0 is cleared once avatar_url is read, so 0xfffffffe after
        // the loop means the key was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is not stored but raises the exception built by unexpectedNull;
                    // a repeated key overwrites the earlier value.
                    avatarUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("avatarUrl", "avatar_url", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return AvatarDataModel(
                avatarUrl = avatarUrl as String,
            )
        } else {
            // Properties missing from the JSON are filled in by the defaults constructor.
            val localConstructor: Constructor<AvatarDataModel> = this.constructorRef
                ?: AvatarDataModel::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask goes in as the int argument, so when the key was absent bit 0 stays set and
            // the null avatarUrl is not used as the value.
            val result = localConstructor.newInstance(
                avatarUrl,
                mask0,
                null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: AvatarDataModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AvatarDataModel").append(')')
    }
}
