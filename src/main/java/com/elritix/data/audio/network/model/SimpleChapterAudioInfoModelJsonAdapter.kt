/*
 * Converts SimpleChapterAudioInfoModel to and from a JSON object, using the same key names as the
 * model's @Json annotations. fromJson walks the object key by key and matches each name against
 * options. It reads the values through an Int adapter and a Long adapter obtained from the
 * supplied Moshi. toJson writes all five keys back in a fixed order. A JSON null for any known key
 * makes parsing fail, while a missing key falls back to zero.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations

class SimpleChapterAudioInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleChapterAudioInfoModel>() {
    /**
     * selectName returns the index of the matched key in this list, and the when branches below
     * are numbered by that index. Reordering these names without renumbering the branches would
     * put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_id", "play_time", "size", "audio_during", "audio_size")
    /**
     * This one Int adapter is reused for chapterId, playTime, size and audioSize.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "chapterId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "audioDuring")

    override fun fromJson(reader: JsonReader): SimpleChapterAudioInfoModel {
        // The locals start as null so that a key never seen can be told apart from one that was
        // read. The constructor call at the end turns the remaining nulls into zero.
        var chapterId: Int? = null
        var playTime: Int? = null
        var size: Int? = null
        var audioDuring: Long? = null
        var audioSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here instead of becoming 0. For example, {"chapter_id": null}
                // throws, while an object without chapter_id yields chapterId 0.
                0 -> chapterId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                    "chapterId",
                    "chapter_id",
                    reader
                )
                1 -> playTime = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                    "playTime",
                    "play_time",
                    reader
                )
                2 -> size = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                    "size",
                    "size",
                    reader
                )
                // audio_during is the only key read through the Long adapter, matching the Long
                // type of audioDuring.
                3 -> audioDuring = longAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                    "audioDuring",
                    "audio_during",
                    reader
                )
                4 -> audioSize = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                    "audioSize",
                    "audio_size",
                    reader
                )
                -1 -> {
                    // A key outside options is consumed along with its value, so extra fields in
                    // the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When a key appears twice, the last value wins, because each read overwrites the local.
        return SimpleChapterAudioInfoModel(
            chapterId = chapterId ?: 0,
            playTime = playTime ?: 0,
            size = size ?: 0,
            audioDuring = audioDuring ?: 0L,
            audioSize = audioSize ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: SimpleChapterAudioInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written every time, zero values included, so every model produces the
        // same shape.
        writer.beginObject()
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("play_time")
        intAdapter.toJson(writer, value.playTime)
        writer.name("size")
        intAdapter.toJson(writer, value.size)
        writer.name("audio_during")
        longAdapter.toJson(writer, value.audioDuring)
        writer.name("audio_size")
        intAdapter.toJson(writer, value.audioSize)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimpleChapterAudioInfoModel)"
}
