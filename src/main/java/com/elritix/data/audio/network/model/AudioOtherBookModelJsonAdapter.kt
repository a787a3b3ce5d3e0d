/*
 * Converts AudioOtherBookModel to and from JSON with Moshi, matching each snake_case key to a
 * property through one shared options table. Reading walks the object once and hands each
 * recognized key to a delegate adapter for its type. Each key it sees clears one bit of a mask,
 * and unknown keys are skipped. If all sixteen keys were present the model is built directly;
 * otherwise the Kotlin default-argument constructor is called reflectively with the mask, so
 * absent properties take their declared defaults. Writing emits all sixteen keys in declaration
 * order.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

/**
 * The delegate adapters are fetched from the given Moshi once, at construction, and then reused
 * for every read and write.
 */
internal class AudioOtherBookModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AudioOtherBookModel>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson: book_id is 0 and book_inner_level is 15.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id",
      "user_id", "book_name", "book_tags", "book_status", "class_name", "subclass_name",
      "book_cover", "book_score", "book_addon_icon", "vip_book_label", "total_pv", "book_words",
      "volume_number", "book_inner_level")

  /**
   * One Int adapter serves all eight Int properties, even though only the first of them is named
   * here.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Shared by all six String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
      moshi.adapter(ImageModel::class.java, emptySet(), "cover")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "score")

  @Volatile
  private var constructorRef: Constructor<AudioOtherBookModel>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AudioOtherBookModel").append(')') }

  /**
   * The locals start at placeholder values that matter only when their key is present, because the
   * constructor supplies defaults for missing keys.
   */
  override fun fromJson(reader: JsonReader): AudioOtherBookModel {
    var id: Int = 0
    var sectionId: Int = 0
    var userId: Int = 0
    var name: String? = null
    var tags: String? = null
    var status: Int = 0
    var className: String? = null
    var subclassName: String? = null
    var cover: ImageModel? = null
    var score: Float = 0f
    var bookTag: String? = null
    var vipBookLabel: Int = 0
    var totalPv: String? = null
    var bookWords: Int = 0
    var volumeNumber: Int = 0
    var bookInnerLevel: Int = 0
    // Bit i stands for option i, and a set bit means the key was absent. Starting at -1 marks
    // every property absent. Each successful read clears its bit; for example, book_status (option
    // 5) clears 32.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          val _result = intAdapter.fromJson(reader)
          if (_result == null) {
            // A null for any non-nullable key stops parsing with an error that names both the
            // property and the JSON key; there is no fallback to the default.
            throw JsonAnnotations.unexpectedNull("id", "book_id", reader)
          } else {
            id = _result
            mask0 = mask0 and 1.inv()
          }
        }
        1 -> {
          val _result = intAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("sectionId", "section_id", reader)
          } else {
            sectionId = _result
            mask0 = mask0 and 2.inv()
          }
        }
        2 -> {
          val _result = intAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("userId", "user_id", reader)
          } else {
            userId = _result
            mask0 = mask0 and 4.inv()
          }
        }
        3 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("name", "book_name", reader)
          } else {
            name = _result
            mask0 = mask0 and 8.inv()
          }
        }
        4 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("tags", "book_tags", reader)
          } else {
            tags = _result
            mask0 = mask0 and 16.inv()
          }
        }
        5 -> {
          val _result = intAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("status", "book_status", reader)
          } else {
            status = _result
            mask0 = mask0 and 32.inv()
          }
        }
        6 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("className", "class_name", reader)
          } else {
            className = _result
            mask0 = mask0 and 64.inv()
          }
        }
        7 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("subclassName", "subclass_name", reader)
          } else {
            subclassName = _result
            mask0 = mask0 and 128.inv()
          }
        }
        // This is the only branch without a null check. An explicit null still clears the bit, so
        // cover ends up null, which is also its default.
        8 -> {
          val _result = nullableImageModelAdapter.fromJson(reader)
          cover = _result
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          val _result = floatAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("score", "book_score", reader)
          } else {
            score = _result
            mask0 = mask0 and 512.inv()
          }
        }
        10 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("bookTag", "book_addon_icon", reader)
          } else {
            bookTag = _result
            mask0 = mask0 and 1024.inv()
          }
        }
        11 -> {
          val _result = intAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("vipBookLabel", "vip_book_label", reader)
          } else {
            vipBookLabel = _result
            mask0 = mask0 and 2048.inv()
          }
        }
        12 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("totalPv", "total_pv", reader)
          } else {
            totalPv = _result
            mask0 = mask0 and 4096.inv()
          }
        }
        13 -> {
          val _result = intAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("bookWords", "book_words", reader)
          } else {
            bookWords = _result
            mask0 = mask0 and 8192.inv()
          }
        }
        14 -> {
          val _result = intAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("volumeNumber", "volume_number", reader)
          } else {
            volumeNumber = _result
            mask0 = mask0 and 16384.inv()
          }
        }
        15 -> {
          val _result = intAdapter.fromJson(reader)
          if (_result == null) {
            throw JsonAnnotations.unexpectedNull("bookInnerLevel", "book_inner_level", reader)
          } else {
            bookInnerLevel = _result
            mask0 = mask0 and 32768.inv()
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject needs the reader to sit at the object's closing brace, which holds once hasNext
    // has returned false.
    reader.endObject()
    // Only the low 16 bits are ever cleared, so seeing every key leaves 0xffff0000 (-65536). If
    // only book_id and book_name arrive, mask0 is -1 with the 1 and 8 bits cleared, 0xfffffff6,
    // and the else branch runs. In the direct branch the String casts hold because a cleared bit
    // means that local was assigned a non-null value.
    if (mask0 == 0xffff0000.toInt()) {
      // All parameters present, we can just return the result
      return AudioOtherBookModel(
        id = id,
        sectionId = sectionId,
        userId = userId,
        name = name as String,
        tags = tags as String,
        status = status,
        className = className as String,
        subclassName = subclassName as String,
        cover = cover,
        score = score,
        bookTag = bookTag as String,
        vipBookLabel = vipBookLabel,
        totalPv = totalPv as String,
        bookWords = bookWords,
        volumeNumber = volumeNumber,
        bookInnerLevel = bookInnerLevel,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AudioOtherBookModel> = this.constructorRef ?: AudioOtherBookModel::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, ImageModel::class.java, Float::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The order must match the parameter types above: the sixteen property values, then the
      // mask, then the marker slot. Absent properties are passed as their placeholder values; the
      // constructor replaces them with defaults because their bits are still set.
      val params = arrayOf<Any?>(
        id,
        sectionId,
        userId,
        name,
        tags,
        status,
        className,
        subclassName,
        cover,
        score,
        bookTag,
        vipBookLabel,
        totalPv,
        bookWords,
        volumeNumber,
        bookInnerLevel,
        mask0,
        /* DefaultConstructorMarker */null
      )
      // This reflective path is taken only when at least one of the sixteen keys was missing from
      // the input.
      return localConstructor.newInstance(*params)
    }
  }

  /**
   * Writes every property under its JSON key, in the same order as options, through the same
   * delegate adapters used for reading.
   */
  override fun toJson(writer: JsonWriter, value_: AudioOtherBookModel?) {
    // A null model is refused rather than written as JSON null, so callers that need null output
    // must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_id")
    intAdapter.toJson(writer, value_.id)
    writer.name("section_id")
    intAdapter.toJson(writer, value_.sectionId)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("book_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("book_tags")
    stringAdapter.toJson(writer, value_.tags)
    writer.name("book_status")
    intAdapter.toJson(writer, value_.status)
    writer.name("class_name")
    stringAdapter.toJson(writer, value_.className)
    writer.name("subclass_name")
    stringAdapter.toJson(writer, value_.subclassName)
    writer.name("book_cover")
    nullableImageModelAdapter.toJson(writer, value_.cover)
    writer.name("book_score")
    floatAdapter.toJson(writer, value_.score)
    writer.name("book_addon_icon")
    stringAdapter.toJson(writer, value_.bookTag)
    writer.name("vip_book_label")
    intAdapter.toJson(writer, value_.vipBookLabel)
    writer.name("total_pv")
    stringAdapter.toJson(writer, value_.totalPv)
    writer.name("book_words")
    intAdapter.toJson(writer, value_.bookWords)
    writer.name("volume_number")
    intAdapter.toJson(writer, value_.volumeNumber)
    writer.name("book_inner_level")
    intAdapter.toJson(writer, value_.bookInnerLevel)
    writer.endObject()
  }
}
