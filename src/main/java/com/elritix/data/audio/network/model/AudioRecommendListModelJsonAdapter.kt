/*
 * Maps AudioRecommendListModel to and from JSON with Moshi, pairing the keys "list" and "pos_id"
 * with the properties list and posId. fromJson passes each value through a delegate adapter and
 * marks each property it reads in a bit mask. When both were read, it calls the primary
 * constructor; otherwise it calls the reflective default-argument constructor cached in
 * constructorRef.
 */
package com.elritix.data.audio.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

internal class AudioRecommendListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudioRecommendListModel>() {
    /**
     * selectName returns a key's index in this list, 0 for "list" and 1 for "pos_id", or -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "pos_id")
    private val listOfAudioOtherBookModelAdapter: JsonAdapter<List<AudioOtherBookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AudioOtherBookModel::class.java), emptySet(), "list")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "posId")

    override fun toString(): String =
        m0_2.g(45, "GeneratedJsonAdapter(AudioRecommendListModel)", "toString(...)")

    override fun fromJson(reader: JsonReader): AudioRecommendListModel {
        var __list: List<AudioOtherBookModel>? = null
        var __posId: Int? = m0_2.f(reader, "reader", 0)
        // Each cleared bit marks a property that was read from the JSON.
        var _mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    __list = listOfAudioOtherBookModelAdapter.fromJson(reader)
                    if (__list == null) {
                        throw JsonAnnotations.unexpectedNull("list", "list", reader)
                    }
                    // -2 clears bit 0; a repeated "list" key overwrites the earlier value and the
                    // bit stays cleared.
                    _mask = _mask and -2
                }
                1 -> {
                    __posId = intAdapter.fromJson(reader)
                    if (__posId == null) {
                        throw JsonAnnotations.unexpectedNull("posId", "pos_id", reader)
                    }
                    // -3 clears bit 1, so with both keys read the mask is -4, the 0xFFFFFFFC
                    // tested after the loop.
                    _mask = _mask and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON holding only "list" leaves the mask at -2 (0xFFFFFFFE), so the reflective
        // branch runs.
        return if (_mask == 0xFFFFFFFC.toInt()) {
            AudioRecommendListModel(__list as List<AudioOtherBookModel>, __posId!!)
        } else {
            // Missing properties fall back to the defaults of the synthetic constructor.
            @Suppress("DEPRECATION")
            val _result: Constructor<AudioRecommendListModel> =
                this.constructorRef ?:
                AudioRecommendListModel::class.java.getDeclaredConstructor(java.util.List::class.java,
                    java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                    JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Kotlin's synthetic constructor takes the mask as its trailing int, gives each
            // parameter whose bit is still set its declared default, and expects null in the
            // marker slot.
            _result.newInstance(__list, __posId, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AudioRecommendListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfAudioOtherBookModelAdapter.toJson(writer, value_.list)
        writer.name("pos_id")
        m0_2.m(value_.posId, intAdapter, writer)
    }

    @Volatile
    private var constructorRef: Constructor<AudioRecommendListModel>? = null
}
