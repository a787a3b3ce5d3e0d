/*
 * Converts PostCommentResultModel to and from a JSON object keyed "code", "desc" and "data".
 * fromJson reads the keys in any order and clears one mask bit for each. It uses the primary
 * constructor only when all three keys were seen, and otherwise the cached, reflected
 * default-arguments constructor. toJson writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

@OptIn(ExperimentalStdlibApi::class)
class PostCommentResultModelJsonAdapter(moshi: Moshi) : JsonAdapter<PostCommentResultModel>() {
    @Volatile
    private var constructorRef: Constructor<PostCommentResultModel>? = null

    private val options = JsonReader.Options.of("code", "desc", "data")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "code")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "desc")
    /**
     * data is the only nullable property, so fromJson stores this adapter's result as is, with no
     * unexpectedNull check.
     */
    private val nullableCommentDataModelAdapter = moshi.adapter<CommentDataModel?>(
        CommentDataModel::class.java, emptySet(), "data"
    )

    override fun toString() = "GeneratedJsonAdapter(PostCommentResultModel)"

    override fun fromJson(reader: JsonReader): PostCommentResultModel {
        // Starts at 0, not null, because newInstance cannot pass null into the primitive int code
        // parameter when the key is missing.
        var localCode: Int? = 0
        var localDesc: String? = null
        var localData: CommentDataModel? = null
        // A cleared bit marks a property that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localCode = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("code", "code", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    localDesc = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("desc", "desc", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // An explicit JSON null still clears bit 0x4, so the key counts as present and
                    // data is set to null instead of its default.
                    localData = nullableCommentDataModelAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all three bits gives -8; for example, {"code":0,"desc":"ok"} leaves bit 0x4
        // set, so mask is -4 and fromJson takes the reflective path below.
        if (mask == -8) {
            // Every JSON property was present
            return PostCommentResultModel(
                code = localCode as Int,
                desc = localDesc as String,
                `data` = localData
            )
        }
        // The synthetic default-arguments constructor fills in the missing properties
        val localConstructor = constructorRef ?: PostCommentResultModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            CommentDataModel::class.java,
            Int::class.javaPrimitiveType,
            JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Set bits in mask select declared defaults: with -4, data gets its default while code and
        // desc keep the parsed values, and null fills the marker slot.
        return localConstructor.newInstance(localCode, localDesc, localData, mask, null)
    }

    /**
     * A null model throws instead of being written as JSON null; the message points callers to
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PostCommentResultModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("data")
        nullableCommentDataModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
