/*
 * Converts PositionModel to and from a JSON object with the keys "list" and "position". fromJson
 * clears bit 0x1 or 0x2 of mask for each key it reads. It builds the model directly when both keys
 * appear, or through the reflected default-arguments constructor, cached in constructorRef, when
 * either is missing. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class, ExperimentalStdlibApi::class)
class PositionModelJsonAdapter(moshi: Moshi) : JsonAdapter<PositionModel>() {
    @Volatile
    private var constructorRef: Constructor<PositionModel>? = null

    private val options = JsonReader.Options.of("list", "position")
    /**
     * This adapter is built from the parameterized List<PointWallModel> type, so each element is
     * read and written as a PointWallModel.
     */
    private val listOfPointWallModelAdapter = moshi.adapter<List<PointWallModel>>(
        Types.newParameterizedType(List::class.java, PointWallModel::class.java),
        emptySet(),
        "list"
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "position")

    override fun toString() = "GeneratedJsonAdapter(PositionModel)"

    override fun fromJson(reader: JsonReader): PositionModel {
        var localList: List<PointWallModel>? = null
        // Starts at 0, not null, because the reflective call below must unbox it into an int
        // parameter even when "position" was absent.
        var localPosition: Int? = 0
        // A cleared bit marks a property that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for list throws instead of falling back to the empty-list
                    // default.
                    localList = listOfPointWallModelAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("list", "list", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    localPosition = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("position", "position", reader)
                    mask = mask and 0x2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits leaves -4; for example, a body with only "position" gives -3 and goes
        // on to the default constructor.
        if (mask == -4) {
            // Every JSON property was present
            return PositionModel(
                list = localList as List<PointWallModel>,
                position = localPosition as Int
            )
        }
        // The synthetic default-arguments constructor fills in the missing properties
        val localConstructor = constructorRef ?: PositionModel::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // With mask -3, bit 0x1 stays set, so list takes its default empty list while position
        // keeps the parsed value; the trailing null fills the marker parameter.
        return localConstructor.newInstance(localList, localPosition, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: PositionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfPointWallModelAdapter.toJson(writer, value.list)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
