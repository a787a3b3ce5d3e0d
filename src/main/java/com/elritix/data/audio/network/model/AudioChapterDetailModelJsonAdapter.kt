/*
 * Reads and writes AudioChapterDetailModel as JSON for Moshi, including the nested previous and
 * next chapters, which go through an adapter for the same type, so each may carry its own
 * neighbours. fromJson stores values in locals and clears one mask bit for each property it sees.
 * When all ten are present it uses the primary constructor; otherwise it uses the cached
 * default-argument constructor, so missing properties take their defaults. toJson emits all ten
 * properties in declaration order.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

class AudioChapterDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<AudioChapterDetailModel>() {

    /**
     * Each position here matches a when branch in fromJson and the bit that branch clears; for
     * example like_num sits at index 8 and clears bit 8.
     */
    private val options = JsonReader.Options.of("id", "name", "vip", "prev_chapter",
            "next_chapter", "content", "utime", "chapter_code", "like_num", "user_like")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Requested from Moshi for this model's own type, so prev_chapter and next_chapter decode
     * recursively; a JSON null for either is kept as null.
     */
    private val nullableAudioChapterDetailModelAdapter: JsonAdapter<AudioChapterDetailModel> =
            moshi.adapter(AudioChapterDetailModel::class.java, emptySet(), "prevChapter")

    @Volatile
    private var constructorRef: Constructor<AudioChapterDetailModel>? = null

    override fun fromJson(reader: JsonReader): AudioChapterDetailModel? {
        var id: Int? = 0
        var name: String? = null
        var vip: Int? = 0
        var prevChapter: AudioChapterDetailModel? = null
        var nextChapter: AudioChapterDetailModel? = null
        var content: String? = null
        var hash: Int? = 0
        var chapterCode: Int? = 0
        var likeNum: Int? = 0
        var userLike: Int? = 0
        reader.beginObject()

        // All bits set means every parameter takes its default; each branch below clears the bit
        // that matches its constructor parameter.
        var mask = 0xffffffff.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("name", "name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    vip = intAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("vip", "vip", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    prevChapter = nullableAudioChapterDetailModelAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    nextChapter = nullableAudioChapterDetailModelAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // content, like the other non-null fields, throws unexpectedNull on an
                    // explicit JSON null rather than falling back to its empty default; only a
                    // missing key gets the default.
                    content = stringAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("content", "content", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    hash = intAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("hash", "utime", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    chapterCode = intAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("chapterCode", "chapter_code", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    likeNum = intAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("likeNum", "like_num", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    userLike = intAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("userLike", "user_like", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffc00 has bits 0-9 all cleared, so this branch runs only when all ten keys
        // appeared. Example: {"id":5,"name":"A"} clears bits 0 and 1, leaving 0xfffffffc, so the
        // reflective branch fills vip through user_like with defaults.
        if (mask == 0xfffffc00.toInt()) {
            return AudioChapterDetailModel(id as Int, name as String, vip as Int, prevChapter,
                    nextChapter, content as String, hash as Int, chapterCode as Int, likeNum as Int,
                    userLike as Int)
        } else {
            // This parameter list must match the synthetic constructor exactly: the ten property
            // types, then an Int for the bitmask, then the marker type; any mismatch makes
            // getDeclaredConstructor throw.
            val localConstructor: Constructor<AudioChapterDetailModel> = constructorRef
                    ?: AudioChapterDetailModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    AudioChapterDetailModel::class.java, AudioChapterDetailModel::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }

            // The mask is passed unchanged and null fills the marker parameter; the locals for
            // unset bits are placeholders that the constructor replaces with defaults.
            return localConstructor.newInstance(id, name, vip, prevChapter,
                    nextChapter, content, hash, chapterCode,
                    likeNum, userLike, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AudioChapterDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("vip")
        intAdapter.toJson(writer, value.vip)
        // The keys for both neighbours are written even when the value is null; the nested adapter
        // decides what value follows, recursing for non-null chapters.
        writer.name("prev_chapter")
        nullableAudioChapterDetailModelAdapter.toJson(writer, value.prevChapter)
        writer.name("next_chapter")
        nullableAudioChapterDetailModelAdapter.toJson(writer, value.nextChapter)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        // hash is written as utime, matching its @Json name, so a written model reads back into
        // the same property.
        writer.name("utime")
        intAdapter.toJson(writer, value.hash)
        writer.name("chapter_code")
        intAdapter.toJson(writer, value.chapterCode)
        writer.name("like_num")
        intAdapter.toJson(writer, value.likeNum)
        writer.name("user_like")
        intAdapter.toJson(writer, value.userLike)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is 21 characters for GeneratedJsonAdapter(, 23 for the class name and 1 for the
        // closing parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("AudioChapterDetailModel").append(')')
        }
    }
}
