/*
 * Converts PopupActModel to and from JSON objects whose keys are the snake_case names in options,
 * and each value goes through a Moshi adapter for its type. fromJson reads the keys in any order
 * into nullable locals and clears one mask bit for each key it finds. When all eleven keys were
 * read it calls the primary constructor; otherwise it calls the Kotlin default-arguments
 * constructor, found by reflection and cached in constructorRef. toJson writes all eleven keys
 * back in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

@OptIn(ExperimentalStdlibApi::class, ExperimentalStdlibApi::class)
class PopupActModelJsonAdapter(moshi: Moshi) : JsonAdapter<PopupActModel>() {
    /**
     * Cached reflective lookup, filled by the first fromJson call that lacks a key; it is volatile
     * so other threads see the stored constructor, and two threads racing here may both look it up
     * and store equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<PopupActModel>? = null

    /**
     * The index of each name is its case number in fromJson and its bit position in mask: index 0
     * is bit 0x1 and index 10 is bit 0x400.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "desc",
        "image",
        "url",
        "start_time",
        "end_time",
        "pop_position",
        "icon",
        "cancel_rect",
        "confirm_rect"
    )
    /**
     * There is one adapter per value type, shared by every property of that type: intAdapter
     * serves id and popPosition, stringAdapter the five strings, longAdapter both times and
     * floatArrayAdapter both rects.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "startTime")
    private val floatArrayAdapter = moshi.adapter<FloatArray>(FloatArray::class.java, emptySet(), "cancelRectF")

    override fun toString() = "GeneratedJsonAdapter(PopupActModel)"

    override fun fromJson(reader: JsonReader): PopupActModel {
        // Primitive locals start at a non-null zero because reflective newInstance cannot unbox
        // null into an int or long parameter; when the key is absent the constructor ignores this
        // zero, because that property's bit stays set.
        var localId: Int? = 0
        var localTitle: String? = null
        var localDesc: String? = null
        var localImage: String? = null
        var localUrl: String? = null
        var localStartTime: Long? = 0L
        var localEndTime: Long? = 0L
        var localPopPosition: Int? = 0
        var localIcon: String? = null
        var localCancelRectF: FloatArray? = null
        var localConfirmRectF: FloatArray? = null
        // A cleared bit marks a property that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws a JsonDataException naming both the property and the
                    // JSON key, since none of these properties accept null; a repeated key just
                    // overwrites the earlier value, and its bit is already clear.
                    localId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    localTitle = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    localDesc = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "desc",
                        "desc",
                        reader
                    )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    localImage = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "image",
                        "image",
                        reader
                    )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    localUrl = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    localStartTime = longAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "startTime",
                        "start_time",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    localEndTime = longAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "endTime",
                        "end_time",
                        reader
                    )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    localPopPosition = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "popPosition",
                        "pop_position",
                        reader
                    )
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    localIcon = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "icon",
                        "icon",
                        reader
                    )
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    localCancelRectF =
                        floatArrayAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                            "cancelRectF",
                            "cancel_rect",
                            reader
                        )
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    localConfirmRectF =
                        floatArrayAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                            "confirmRectF",
                            "confirm_rect",
                            reader
                        )
                    mask = mask and 0x400.inv()
                }

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value, however deeply nested, are skipped to keep the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all eleven low bits turns -1 into -2048, so any missing key leaves a bit set
        // and fails this test; for example, a body with only id and title gives -4. When the test
        // passes, every local was assigned from the JSON, so the casts below never see an initial
        // null.
        if (mask == -2048) {
            // Every JSON property was present
            return PopupActModel(
                id = localId as Int,
                title = localTitle as String,
                desc = localDesc as String,
                image = localImage as String,
                url = localUrl as String,
                startTime = localStartTime as Long,
                endTime = localEndTime as Long,
                popPosition = localPopPosition as Int,
                icon = localIcon as String,
                cancelRectF = localCancelRectF as FloatArray,
                confirmRectF = localConfirmRectF as FloatArray
            )
        }
        // The synthetic default-arguments constructor fills in the missing properties
        val localConstructor = constructorRef ?: PopupActModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            FloatArray::class.java,
            FloatArray::class.java,
            Int::class.javaPrimitiveType,
            JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask argument's still-set bits tell the constructor which parameters take their
        // declared defaults (with -4, desc through confirmRectF), and the final null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            localId,
            localTitle,
            localDesc,
            localImage,
            localUrl,
            localStartTime,
            localEndTime,
            localPopPosition,
            localIcon,
            localCancelRectF,
            localConfirmRectF,
            mask,
            null
        )
    }

    /**
     * Unlike fromJson, this method rejects null instead of writing it; callers who need a JSON
     * null must use the nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value: PopupActModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, under the same keys that options reads, so
        // this output parses back through the all-present branch of fromJson.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("pop_position")
        intAdapter.toJson(writer, value.popPosition)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("cancel_rect")
        floatArrayAdapter.toJson(writer, value.cancelRectF)
        writer.name("confirm_rect")
        floatArrayAdapter.toJson(writer, value.confirmRectF)
        writer.endObject()
    }
}
