/*
 * Moshi adapter that maps AudioTimelineModel to and from a JSON object with the single key
 * "timeLines", whose integer array a delegate IntArray adapter reads and writes. fromJson records
 * in one mask bit whether the key appeared. When the key is missing, it falls back to the
 * reflective default-argument constructor, cached in constructorRef.
 */
package com.elritix.data.audio.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

internal class AudioTimelineModelJsonAdapter(moshi: Moshi) : JsonAdapter<AudioTimelineModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timeLines")
    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(), "timeLines")

    override fun toString(): String =
        m0_2.g(40, "GeneratedJsonAdapter(AudioTimelineModel)", "toString(...)")

    override fun fromJson(reader: JsonReader): AudioTimelineModel {
        var __timeLines: IntArray? = null
        // Each cleared bit marks a property that was read from the JSON.
        var _mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    __timeLines = intArrayAdapter.fromJson(reader)
                    if (__timeLines == null) {
                        // An explicit "timeLines": null fails here instead of falling back to the
                        // empty-array default.
                        throw JsonAnnotations.unexpectedNull("timeLines", "timeLines", reader)
                    }
                    // Clearing bit 0 turns the mask from -1 into -2, the value 0xFFFFFFFE checked
                    // after the loop.
                    _mask = _mask and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"timeLines":[3,7]} gives mask -2 and the direct constructor; {} keeps -1, so
        // the synthetic constructor gets a null array with bit 0 set and substitutes the default
        // empty array.
        return if (_mask == 0xFFFFFFFE.toInt()) {
            AudioTimelineModel(__timeLines as IntArray)
        } else {
            // Missing properties fall back to the defaults of the synthetic constructor.
            @Suppress("DEPRECATION")
            val _result: Constructor<AudioTimelineModel> = this.constructorRef ?:
            AudioTimelineModel::class.java.getDeclaredConstructor(IntArray::class.java, java.lang.Integer.TYPE,
                JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            _result.newInstance(__timeLines, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AudioTimelineModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeLines")
        intArrayAdapter.toJson(writer, value_.timeLines)
        writer.endObject()
    }

    /**
     * Filled on the first parse that needs defaults and reused afterward.
     */
    @Volatile
    private var constructorRef: Constructor<AudioTimelineModel>? = null
}
