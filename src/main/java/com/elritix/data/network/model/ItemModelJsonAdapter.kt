/*
 * Converts ItemModel to and from a JSON object with five snake_case keys. fromJson collects each
 * value into a nullable local and skips unknown keys. Only after the object closes does it check
 * that every property was found, so a missing key is reported after the whole object has been
 * consumed. A JSON null for any key throws at once. No mask or reflective constructor is needed
 * because ItemModel declares no default values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations

class ItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItemModel>() {

    /**
     * The indexes 0 to 4 that selectName returns follow this order and must match the when
     * branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_select", "section_id", "tag_title", "tag_type", "tag_value")
    /**
     * Shared by all three Int properties, just as stringAdapter serves both String properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "isSelect")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tagTitle")

    override fun fromJson(reader: JsonReader): ItemModel {
        var isSelect: Int? = null
        var sectionId: Int? = null
        var tagTitle: String? = null
        var tagType: Int? = null
        var tagValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> isSelect = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("isSelect", "is_select", reader)

                1 -> sectionId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("sectionId", "section_id", reader)

                2 -> tagTitle = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("tagTitle", "tag_title", reader)

                3 -> tagType = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("tagType", "tag_type", reader)

                4 -> tagValue = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("tagValue", "tag_value", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing, the first one
        // reported is the earliest in this list, for example isSelect before tagType.
        return ItemModel(
            isSelect = isSelect ?: throw JsonAnnotations.missingProperty("isSelect", "is_select", reader),
            sectionId = sectionId ?: throw JsonAnnotations.missingProperty("sectionId", "section_id", reader),
            tagTitle = tagTitle ?: throw JsonAnnotations.missingProperty("tagTitle", "tag_title", reader),
            tagType = tagType ?: throw JsonAnnotations.missingProperty("tagType", "tag_type", reader),
            tagValue = tagValue ?: throw JsonAnnotations.missingProperty("tagValue", "tag_value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_select")
        intAdapter.toJson(writer, value_.isSelect)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("tag_title")
        stringAdapter.toJson(writer, value_.tagTitle)
        writer.name("tag_type")
        intAdapter.toJson(writer, value_.tagType)
        writer.name("tag_value")
        stringAdapter.toJson(writer, value_.tagValue)
        writer.endObject()
    }

    /**
     * 31 is 21 prefix characters, plus 9 for the name, plus 1 for the closing bracket.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("ItemModel")
        append(')')
    }
}
