/*
 * Converts AudioChapterDetailInfoModel to and from JSON for Moshi, with one delegate adapter per
 * property type built once from the Moshi instance. fromJson accepts names in any order and keeps
 * each value in a local. For every defaultable property it sees, it clears one bit of a mask. If
 * all of them were present, it calls the primary constructor directly; otherwise it calls the
 * cached Kotlin default-argument constructor, so absent properties take their declared defaults.
 * toJson writes all eight properties back under their JSON names in a fixed order.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

class AudioChapterDetailInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<AudioChapterDetailInfoModel>() {

    /**
     * selectName returns the position of a name in this list, and the when branches in fromJson
     * depend on that position, so reordering these names would send values to the wrong locals.
     */
    private val options = JsonReader.Options.of("success", "code", "desc", "chapter", "balance",
            "this_subscribe", "subscribe_price", "hint")

    /**
     * This one Int adapter serves success, code, this_subscribe and subscribe_price; the last
     * argument is only the property name Moshi reports in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "success")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "desc")
    private val audioChapterDetailModelAdapter: JsonAdapter<AudioChapterDetailModel> =
            moshi.adapter(AudioChapterDetailModel::class.java, emptySet(), "chapter")
    private val nullableAudioBalanceModelAdapter: JsonAdapter<AudioBalanceModel> =
            moshi.adapter(AudioBalanceModel::class.java, emptySet(), "balance")
    private val nullableAudioChapterUnlockHintModelAdapter: JsonAdapter<AudioChapterUnlockHintModel> = moshi
            .adapter(AudioChapterUnlockHintModel::class.java, emptySet(), "hint")

    /**
     * Filled on the first fromJson call that takes the default path; the volatile write lets later
     * calls on any thread reuse the constructor instead of searching for it again.
     */
    @Volatile
    private var constructorRef: Constructor<AudioChapterDetailInfoModel>? = null

    override fun fromJson(reader: JsonReader): AudioChapterDetailInfoModel? {
        var success: Int? = 0
        var code: Int? = 0
        var desc: String? = null
        var chapter: AudioChapterDetailModel? = null
        var balance: AudioBalanceModel? = null
        var actual: Int? = 0
        var realUnlockPrice: Int? = 0
        var hint: AudioChapterUnlockHintModel? = null
        reader.beginObject()

        // Starts with every bit set; bit i stands for constructor parameter i, and a bit still set
        // at the end tells the synthetic constructor to use that parameter's default.
        var mask = 0xffffffff.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = intAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("success", "success",
                                    reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    code = intAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("code", "code", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("desc", "desc", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                // chapter clears no mask bit because it is required: an explicit JSON null throws
                // unexpectedNull here, and an absent key throws missingProperty on both return
                // paths.
                3 -> {
                    chapter = audioChapterDetailModelAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("chapter", "chapter",
                                    reader)
                }
                4 -> {
                    // balance and hint accept JSON null and still clear their bits, so an explicit
                    // null replaces the default while an absent key keeps it.
                    balance = nullableAudioBalanceModelAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    actual = intAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("actual_",
                                    "this_subscribe", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    realUnlockPrice = intAdapter.fromJson(reader)
                            ?: throw JsonAnnotations.unexpectedNull("realUnlockPrice", "subscribe_price", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    hint = nullableAudioChapterUnlockHintModelAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffff08 is the mask with bits 0-2 and 4-7 cleared, meaning every defaultable property
        // was present; bit 3 (chapter) is never cleared. Example: a body missing only hint leaves
        // bit 7 set, giving 0xffffff88, so the reflective branch runs.
        if (mask == 0xffffff08.toInt()) {
            return AudioChapterDetailInfoModel(success as Int, code as Int, desc as String,
                    chapter ?: throw JsonAnnotations.missingProperty("chapter", "chapter", reader),
                    balance, actual as Int, realUnlockPrice as Int,
                    hint)
        } else {
            val localConstructor: Constructor<AudioChapterDetailInfoModel> = constructorRef
                    ?: AudioChapterDetailInfoModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, AudioChapterDetailModel::class.java,
                    AudioBalanceModel::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, AudioChapterUnlockHintModel::class.java,
                    Int::class.javaPrimitiveType, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }

            // The trailing mask and null fill the synthetic constructor's bitmask and marker
            // parameters; absent Int fields still hold 0 in their locals, but the constructor
            // ignores those values because their bits are set.
            return localConstructor.newInstance(success, code, desc,
                    chapter ?: throw JsonAnnotations.missingProperty("chapter", "chapter", reader),
                    balance, actual, realUnlockPrice, hint,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AudioChapterDetailInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        intAdapter.toJson(writer, value.success)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("chapter")
        audioChapterDetailModelAdapter.toJson(writer, value.chapter)
        writer.name("balance")
        nullableAudioBalanceModelAdapter.toJson(writer, value.balance)
        // The property actual is written as this_subscribe and realUnlockPrice as subscribe_price,
        // matching the options list, so the output reads back through fromJson into the same
        // properties.
        writer.name("this_subscribe")
        intAdapter.toJson(writer, value.actual)
        writer.name("subscribe_price")
        intAdapter.toJson(writer, value.realUnlockPrice)
        writer.name("hint")
        nullableAudioChapterUnlockHintModelAdapter.toJson(writer, value.hint)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 is the exact length: 21 characters for GeneratedJsonAdapter(, 27 for the class name
        // and 1 for the closing parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("AudioChapterDetailInfoModel").append(')')
        }
    }
}
