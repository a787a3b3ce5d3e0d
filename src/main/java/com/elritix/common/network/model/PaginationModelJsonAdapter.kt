/*
 * Moshi adapter for PaginationModel<T>, which needs exactly one type argument to fix the element
 * type of data. fromJson reads the five keys through per-type adapters and clears a bit in mask
 * for each key it sees. If all five were present it uses the plain constructor; otherwise it uses
 * the reflective defaults constructor, cached in constructorRef. toJson writes the same five keys
 * back in a fixed order.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PaginationModelJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<PaginationModel<T>>() {
    init {
        // types[0] becomes the List element type, so a missing or extra type argument fails here
        // at construction instead of during parsing.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "next_offset", "next_id", "all_total")

    /**
     * Elements of data are parsed by whatever adapter moshi supplies for types[0].
     */
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "total")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "next")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextToken")

    @Volatile
    private var constructorRef: Constructor<PaginationModel<T>>? = null

    override fun fromJson(reader: JsonReader): PaginationModel<T> {
        var data: List<T>? = null
        var total: Int? = 0
        var next: Int? = null
        var nextToken: String? = null
        var allTotal: Int? = null
        // One bit per property, cleared once the property has been read
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfTNullableAnyAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("data_", "data", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("total", "total", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Unlike data and total, a JSON null is accepted for next_offset, next_id and
                    // all_total and still clears the bit. An explicit null therefore yields null,
                    // while an absent key yields the model's default.
                    next = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    nextToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    allTotal = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared. For example, {"data":[],"total":3} leaves mask
        // at -4, so bits 2 to 4 stay set and the constructor fills in next as 0, nextToken as null
        // and allTotal as 0.
        return if (mask == -32) {
            PaginationModel(
                data = data as List<T>,
                total = total as Int,
                next = next,
                nextToken = nextToken,
                allTotal = allTotal
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<PaginationModel<T>> = this.constructorRef ?: (PaginationModel::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, java.lang.Integer.TYPE, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<PaginationModel<T>>).also {
                constructorRef = it
            }
            // The reflected parameter types are List, int, Integer, String and Integer, followed
            // by the int mask and the marker passed here as null.
            localConstructor.newInstance(data, total, next, nextToken, allTotal, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PaginationModel<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTNullableAnyAdapter.toJson(writer, value.data)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("next_offset")
        // Whether a null next, nextToken or allTotal appears in the output depends on the writer's
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.next)
        writer.name("next_id")
        nullableStringAdapter.toJson(writer, value.nextToken)
        writer.name("all_total")
        nullableIntAdapter.toJson(writer, value.allTotal)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaginationModel)"
}
