/*
 * Reads and writes ComplaintChapterModel as a JSON object with the keys code, desc and data,
 * handing each value to an adapter taken from the shared Moshi instance. fromJson clears one mask
 * bit for each key it reads. It calls the plain constructor when all three keys were present;
 * otherwise it passes the mask to Kotlin's defaults constructor, found by reflection once and then
 * cached, so missing keys take the class defaults. toJson always writes all three keys in this
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

/**
 * ComplaintChapterModel から JSON 形式への相互変換を取り持つアダプター
 */
class ComplaintChapterModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComplaintChapterModel>() {
  /**
   * selectName returns the index of the matched key in this list, so this order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  private val complaintChapterDataModelAdapter: JsonAdapter<ComplaintChapterDataModel> =
      moshi.adapter(ComplaintChapterDataModel::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<ComplaintChapterModel>? = null

  override fun fromJson(reader: JsonReader): ComplaintChapterModel {
    // Starting at 0 rather than null lets newInstance fill the constructor's primitive int
    // parameter when code is absent; the mask still makes the constructor use the default.
    var code: Int? = 0
    var desc: String? = null
    var data: ComplaintChapterDataModel? = null
    // Every bit starts set: bit 0 is code, bit 1 is desc and bit 2 is data, and a set bit makes
    // the defaults constructor use that parameter's default. A repeated key overwrites the value
    // and clears the same bit again.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("code", "code", reader)
          mask0 = mask0 and
          0xfffffffe.toInt()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("desc", "desc", reader)
          mask0 = mask0 and
          0xfffffffd.toInt()
        }
        2 -> {
          data = complaintChapterDataModelAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("data_", "data", reader)
          mask0 = mask0 and
          0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys read, -1 with bits 0, 1 and 2 cleared is 0xfffffff8. An empty object
    // leaves -1, which yields code 0, an empty desc and a new ComplaintChapterDataModel.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ComplaintChapterModel(
          code = code as Int,
          desc = desc as String,
          data = data as ComplaintChapterDataModel
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ComplaintChapterModel> = this.constructorRef ?:
        ComplaintChapterModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, ComplaintChapterDataModel::class.java, Int::class.javaPrimitiveType,
        JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        code,
        desc,
        data,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value: ComplaintChapterModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("data")
    complaintChapterDataModelAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ComplaintChapterModel").append(')') }
}
