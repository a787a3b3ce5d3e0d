/*
 * Converts SimpleChapterVideoInfoModel to and from a JSON object with the keys video_id, book_id,
 * chapter_id and video_cover, in the form of a Moshi generated adapter. fromJson reads the keys in
 * any order and skips unknown ones. It records which of the four fields arrived by clearing bits
 * in a mask, then builds the model directly when all four came and through a reflective defaults
 * constructor otherwise. toJson writes the four keys in a fixed order. The reflective constructor
 * is looked up once and kept in a shared field.
 */
package com.elritix.data.audio.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

class SimpleChapterVideoInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimpleChapterVideoInfoModel>() {

    /**
     * The order of these names fixes the indices 0 to 3 that selectName returns, and the when
     * branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("video_id", "book_id", "chapter_id", "video_cover")
    /**
     * One Int adapter serves all three integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "videoId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "videoCover")
    /**
     * This is filled the first time an object lacks a key and is reused afterwards, and volatile
     * makes the stored constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SimpleChapterVideoInfoModel>? = null

    override fun toString(): String = m0_2.g(49, "GeneratedJsonAdapter(SimpleChapterVideoInfoModel)", "toString(...)")

    override fun fromJson(reader: JsonReader): SimpleChapterVideoInfoModel {
        // Checks the reader, opens the object and yields the initial value 0
        val intRef: Int? = m0_2.f(reader, "reader", 0)
        var videoId: Int? = intRef
        var bookId: Int? = intRef
        var chapterId: Int? = intRef
        var videoCover: String? = null
        // Every bit starts set, and bits 0 to 3 stand for videoId, bookId, chapterId and
        // videoCover; each bit is cleared once its key is read.
        var mask0 = -1

        while (reader.hasNext()) {
            when (val t = reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the next selectName
                    // starts at a name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    videoId = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with a JsonDataException that names both
                    // the property and the JSON key.
                    if (videoId == null) {
                        val e = JsonAnnotations.unexpectedNull("videoId", "video_id", reader)
                        throw e
                    }

                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    bookId = intAdapter.fromJson(reader)
                    if (bookId == null) {
                        val e = JsonAnnotations.unexpectedNull("bookId", "book_id", reader)
                        throw e
                    }

                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    chapterId = intAdapter.fromJson(reader)
                    if (chapterId == null) {
                        val e = JsonAnnotations.unexpectedNull("chapterId", "chapter_id", reader)
                        throw e
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    videoCover = stringAdapter.fromJson(reader)
                    if (videoCover == null) {
                        val e = JsonAnnotations.unexpectedNull("videoCover", "video_cover", reader)
                        throw e
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }

        reader.endObject()
        // -16 is -1 with its four low bits cleared, so this branch runs only when all four keys
        // were read; a missing video_cover leaves bit 3 set and gives -8 instead.
        val instance = if (mask0 == -16) {
            SimpleChapterVideoInfoModel(
                videoId!!,
                bookId!!,
                chapterId!!,
                videoCover as String
            )
        } else {
            // When a key is absent, this constructor takes the mask plus a marker, so the class
            // supplies its defaults for the fields whose bits are still set; two threads may both
            // look it up and store it.
            val localConstructor = constructorRef ?: SimpleChapterVideoInfoModel::class.java
                .getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }

            localConstructor.newInstance(
                videoId,
                bookId,
                chapterId,
                videoCover,
                mask0,
                null
            )
        }

        return instance as SimpleChapterVideoInfoModel
    }

    override fun toJson(writer: JsonWriter, value: SimpleChapterVideoInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // The keys are always written in this order, whatever order the input had.
        writer.name("video_id")
        // Writes the value and then the name of the next field
        m0_2.n(value.videoId, intAdapter, writer, "book_id")
        m0_2.n(value.bookId, intAdapter, writer, "chapter_id")
        m0_2.n(value.chapterId, intAdapter, writer, "video_cover")
        stringAdapter.toJson(writer, value.videoCover)
        writer.endObject()
    }
}
