/*
 * Converts SimpleChapterModel to and from a JSON object. fromJson reads scalar keys through shared
 * Int and String adapters. It delegates the video_info and audio_info objects to adapters for
 * their own model types, so nested parsing follows those adapters' rules. A JSON null for a scalar
 * key throws, while the nested keys accept whatever their adapters return. toJson writes all seven
 * keys in a fixed order.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations

class SimpleChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleChapterModel>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches below
     * rely on it. For example, "video_info" must stay at index 5 for branch 5 to receive it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "vip", "price", "utime", "video_info", "audio_info")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * These adapters are requested from Moshi for the nested types, so a change to how those
     * models parse also changes this adapter.
     */
    private val nullableSimpleChapterVideoInfoModelAdapter: JsonAdapter<SimpleChapterVideoInfoModel?> = moshi.adapter(SimpleChapterVideoInfoModel::class.java, emptySet(), "videoInfo")
    private val nullableSimpleChapterAudioInfoModelAdapter: JsonAdapter<SimpleChapterAudioInfoModel?> = moshi.adapter(SimpleChapterAudioInfoModel::class.java, emptySet(), "audioInfo")

    override fun fromJson(reader: JsonReader): SimpleChapterModel {
        // The locals start as null so that absent keys can be replaced with defaults when the
        // model is built.
        var id: Int? = null
        var title: String? = null
        var vip: Int? = null
        var price: Int? = null
        var utime: Int? = null
        var videoInfo: SimpleChapterVideoInfoModel? = null
        var audioInfo: SimpleChapterAudioInfoModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("title", "title", reader)
                2 -> vip = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("vip", "vip", reader)
                3 -> price = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("price", "price", reader)
                4 -> utime = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("hash", "utime", reader)
                // No null check follows the nested reads, so whatever the nested adapter returns
                // is stored, null included. This differs from the scalar keys above.
                5 -> videoInfo = nullableSimpleChapterVideoInfoModelAdapter.fromJson(reader)
                6 -> audioInfo = nullableSimpleChapterAudioInfoModelAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent scalar keys become 0 or an empty title, and absent nested keys stay null. A
        // repeated key keeps its last value.
        return SimpleChapterModel(
            id = id ?: 0,
            title = title ?: "",
            vip = vip ?: 0,
            price = price ?: 0,
            utime = utime ?: 0,
            videoInfo = videoInfo,
            audioInfo = audioInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: SimpleChapterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order written here matches options, though readers using selectName do not
        // depend on that order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("vip")
        intAdapter.toJson(writer, value.vip)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("utime")
        intAdapter.toJson(writer, value.utime)
        writer.name("video_info")
        // A null videoInfo is still handed to the nested adapter, so the video_info key is always
        // written. The value that appears for it depends on that adapter.
        nullableSimpleChapterVideoInfoModelAdapter.toJson(writer, value.videoInfo)
        writer.name("audio_info")
        nullableSimpleChapterAudioInfoModelAdapter.toJson(writer, value.audioInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimpleChapterModel)"
}
