/*
 * Converts ItemModel to and from a JSON object with five snake_case keys, sharing one Int adapter
 * across the three numeric fields and one String adapter across the two text fields. fromJson
 * clears one mask bit for each key it reads. It uses the plain constructor when all five arrived,
 * and otherwise a cached reflective constructor that applies defaults. A JSON null for any known
 * key throws instead of falling back to the default.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class ItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ItemModel>() {
  /**
   * These positions match the when branches in fromJson, from 0 for is_select through 4 for
   * tag_value; reading index i clears bit 1 shl i in the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_select", "section_id",
      "tag_title", "tag_type", "tag_value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "isSelect")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "tagTitle")

  @Volatile
  private var constructorRef: Constructor<ItemModel>? = null

  public override fun fromJson(reader: JsonReader): ItemModel {
    // Int fields start at 0 rather than null because the reflective path passes them to primitive
    // int parameters, which cannot take null; the mask still decides whether the default applies.
    var isSelect: Int? = 0
    var sectionId: Int? = 0
    var tagTitle: String? = null
    var tagType: Int? = 0
    var tagValue: String? = null
    // Each bit still set marks a field that was absent and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isSelect = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "isSelect", "is_select", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          sectionId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "sectionId", "section_id", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          tagTitle = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "tagTitle", "tag_title", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          tagType = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "tagType", "tag_type", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          tagValue = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "tagValue", "tag_value", reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all five bits from -1 leaves -32, not 0x1F. If tag_title and tag_type were missing,
    // bits 4 and 8 stay set and mask0 is -20, so the else branch runs.
    if (mask0 == -32) {
      return ItemModel(
          isSelect = isSelect!!,
          sectionId = sectionId!!,
          tagTitle = tagTitle as String,
          tagType = tagType!!,
          tagValue = tagValue as String
          )
    } else {
      val localConstructor: Constructor<ItemModel> = this.constructorRef
          ?: ItemModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the parameter list looked up above: the five fields, then
      // the mask, then null for the constructor marker.
      return localConstructor.newInstance(isSelect, sectionId, tagTitle, tagType, tagValue, mask0,
          null)
    }
  }

  /**
   * Every key is written, even when its value equals the default, so the output always carries all
   * five keys.
   */
  public override fun toJson(writer: JsonWriter, value_: ItemModel?) {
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

  public override fun toString(): String = "GeneratedJsonAdapter(ItemModel)"
}
