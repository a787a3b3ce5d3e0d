/*
 * Reads and writes BookLabelModel as a JSON object with keys "item" and "title", passing the list
 * to an ItemModel list adapter and the text to a String adapter. fromJson records in a bit mask
 * which keys it saw. When both arrived it calls the plain constructor; otherwise it looks up the
 * defaults-aware constructor by reflection once and caches it. toJson always writes both keys.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations
import com.squareup.moshi.Types

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class BookLabelModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookLabelModel>() {
  /**
   * selectName returns indexes in this order: 0 for "item", 1 for "title", and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item", "title")

  private val listOfItemModelAdapter: JsonAdapter<List<ItemModel>> =
      moshi.adapter<List<ItemModel>>(Types.newParameterizedType(MutableList::class.java,
      ItemModel::class.java), emptySet(), "item")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<BookLabelModel>? = null

  public override fun fromJson(reader: JsonReader): BookLabelModel {
    var item: List<ItemModel>? = null
    var title: String? = null
    // Each bit still set marks a field that was absent and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          item = listOfItemModelAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "item", "item", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("title",
              "title", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, so this path needs both keys. With only "title" present
    // the mask is -3 and decoding falls to the else branch.
    if (mask0 == -4) {
      return BookLabelModel(
          item = item as List<ItemModel>,
          title = title as String
          )
    } else {
      val localConstructor: Constructor<BookLabelModel> = this.constructorRef
          ?: BookLabelModel::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in the mask makes the constructor use that field's default, an empty list or
      // an empty string; the trailing null fills the marker parameter.
      return localConstructor.newInstance(item, title, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BookLabelModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    listOfItemModelAdapter.toJson(writer, value_.item)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(BookLabelModel)"
}
