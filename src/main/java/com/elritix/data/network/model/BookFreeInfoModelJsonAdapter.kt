/*
 * Reads and writes BookFreeInfoModel as a JSON object with the keys free_status, end_time,
 * remain_time and prompt, passing each value to an adapter from the Moshi instance. fromJson
 * gathers values into locals while a bit mask records which keys appeared. It then calls either
 * the plain constructor or a default-argument constructor found by reflection and cached in a
 * field shared across calls. toJson always writes all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class BookFreeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookFreeInfoModel>() {
    /**
     * Each name's index here is the branch number selectName returns in fromJson, so reordering
     * these strings means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "free_status",
            "end_time",
            "remain_time",
            "prompt"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "freeStatus")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "endTime")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "prompt")
    /**
     * Set on the first use of the default-argument path. If two threads race, both may look up and
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookFreeInfoModel>? = null

    override fun fromJson(reader: JsonReader): BookFreeInfoModel {
        var freeStatus: Int = 0
        var endTime: Long = 0L
        var remainTime: Long = 0L
        var prompt: String? = null
        // All bits start set, and each key that is read clears its own bit: free_status 1,
        // end_time 2, remain_time 4, prompt 8. Reading all four leaves 0xfffffff0.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a present key throws instead of falling back to a default.
                    // An absent key keeps the local placeholder and its mask bit.
                    freeStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("freeStatus", "free_status", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("endTime", "end_time", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    remainTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("remainTime", "remain_time", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    prompt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("prompt", "prompt", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Example: input holding only free_status gives -1 and ~1 = 0xfffffffe, which does not
        // match, so the reflective branch runs. prompt!! cannot fail here because bit 8 is cleared
        // only after a non-null prompt is assigned.
        return if (mask == 0xfffffff0.toInt()) {
            BookFreeInfoModel(
                    freeStatus = freeStatus,
                    endTime = endTime,
                    remainTime = remainTime,
                    prompt = prompt!!
            )
        } else {
            // Kotlin's synthetic constructor takes the four values, the mask and a marker. For
            // each parameter whose bit is still set it uses the declared default, so the
            // placeholder 0 or null passed here is discarded.
            val localConstructor: Constructor<BookFreeInfoModel> = this.constructorRef ?: BookFreeInfoModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, String::class.java, Int::class.javaPrimitiveType!!, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    freeStatus,
                    endTime,
                    remainTime,
                    prompt,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookFreeInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("free_status")
        intAdapter.toJson(writer, value.freeStatus)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("remain_time")
        longAdapter.toJson(writer, value.remainTime)
        writer.name("prompt")
        stringAdapter.toJson(writer, value.prompt)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for the model name
     * and 1 for ")".
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("BookFreeInfoModel").append(')') }
}
