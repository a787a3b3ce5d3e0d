/*
 * Moshi adapter for AudioUrlModel that reads and writes one JSON object with the key "default",
 * held in the Kotlin property of the same name. Parsing records in one mask bit whether the key
 * appeared. If it did, the primary constructor is called directly; otherwise the cached reflective
 * default-argument constructor fills in the empty-string default.
 */
package com.elritix.data.audio.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

internal class AudioUrlModelJsonAdapter(moshi: Moshi) : JsonAdapter<AudioUrlModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("default")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "default")

    override fun toString(): String =
        m0_2.g(35, "GeneratedJsonAdapter(AudioUrlModel)", "toString(...)")

    override fun fromJson(reader: JsonReader): AudioUrlModel {
        var __defaultUrl: String? = null
        // Each cleared bit marks a property that was read from the JSON.
        var _mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    __defaultUrl = stringAdapter.fromJson(reader)
                    // A present but null "default" is an error, unlike an absent key, which yields
                    // "".
                    if (__defaultUrl == null) {
                        throw JsonAnnotations.unexpectedNull("default", "default", reader)
                    }
                    _mask = _mask and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 (0xFFFFFFFE) means bit 0 was cleared, so the key was read at least once; with
        // duplicate keys the last value wins.
        return if (_mask == 0xFFFFFFFE.toInt()) {
            AudioUrlModel(__defaultUrl as String)
        } else {
            // Missing properties fall back to the defaults of the synthetic constructor.
            @Suppress("DEPRECATION")
            val _result: Constructor<AudioUrlModel> = this.constructorRef ?:
            AudioUrlModel::class.java.getDeclaredConstructor(java.lang.String::class.java,
                java.lang.Integer.TYPE, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor looked up above: the string, the mask as the int
            // that selects defaults, and null for the marker parameter.
            _result.newInstance(__defaultUrl, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AudioUrlModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        stringAdapter.toJson(writer, value_.default)
        writer.endObject()
    }

    /**
     * Lazily cached by the reflective branch of fromJson and reused on later parses.
     */
    @Volatile
    private var constructorRef: Constructor<AudioUrlModel>? = null
}
