/*
 * Converts CostBookModel to and from a JSON object with eleven snake_case keys, sharing one Moshi
 * adapter per value type among all fields of that type. fromJson clears one mask bit for each
 * defaulted field it reads, rejects an explicit null for non-nullable fields through
 * unexpectedNull and skips unknown keys. It then builds the model directly when every defaulted
 * field was present, or otherwise through a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes every field, book_cover included, in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

/**
 * CostBookModel から JSON 形式への相互変換を取り持つアダプター
 */
class CostBookModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CostBookModel>() {
  /**
   * fromJson's when branches match on these indexes; index 7 is book_cover, the only key with no
   * mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coin", "premium", "cost_num", "book_id",
      "book_name", "author_name", "is_discount", "book_cover", "whole_subscribe", "cost_time",
      "section_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "coin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookName")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDiscount")

  private val nullableImageModelAdapter: JsonAdapter<ImageModel> =
      moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "costTime")

  /**
   * Set after the first fallback lookup. Volatile makes the stored constructor visible to other
   * threads, and two threads racing here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CostBookModel>? = null

  override fun fromJson(reader: JsonReader): CostBookModel {
    // Primitive fields start at zero so that the reflective call never gets null for a primitive
    // parameter when a key is absent; the set mask bit still makes the constructor use the class
    // default.
    var coin: Int? = 0
    var premium: Int? = 0
    var costNum: Int? = 0
    var bookId: Int? = 0
    var bookName: String? = null
    var authorName: String? = null
    var isDiscount: Boolean? = false
    var bookCover: ImageModel? = null
    var entireSubscription: Boolean? = false
    var costTime: Long? = 0L
    var section: Int? = 0
    // Bit n is the nth constructor parameter, from coin as bit 0 to section as bit 10; a bit left
    // set tells the defaults constructor to use that parameter's default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          coin = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("coin", "coin", reader)
          mask0 = mask0 and
          0xfffffffe.toInt()
        }
        1 -> {
          premium = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("premium", "premium", reader)
          mask0 = mask0 and
          0xfffffffd.toInt()
        }
        2 -> {
          costNum = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("costNum", "cost_num", reader)
          mask0 = mask0 and
          0xfffffffb.toInt()
        }
        3 -> {
          bookId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("bookId", "book_id", reader)
          mask0 = mask0 and
          0xfffffff7.toInt()
        }
        4 -> {
          bookName = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("bookName", "book_name", reader)
          mask0 = mask0 and
          0xffffffef.toInt()
        }
        5 -> {
          authorName = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("authorName", "author_name", reader)
          mask0 = mask0 and
          0xffffffdf.toInt()
        }
        6 -> {
          isDiscount = booleanAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("isDiscount", "is_discount", reader)
          mask0 = mask0 and
          0xffffffbf.toInt()
        }
        7 -> {
          // Nullable and without a default, so no null check and no mask bit.
          bookCover = nullableImageModelAdapter.fromJson(reader)
        }
        8 -> {
          entireSubscription = booleanAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("entireSubscription", "whole_subscribe", reader)
          mask0 = mask0 and
          0xfffffeff.toInt()
        }
        9 -> {
          costTime = longAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("costTime", "cost_time", reader)
          mask0 = mask0 and
          0xfffffdff.toInt()
        }
        10 -> {
          section = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("section", "section_id", reader)
          mask0 = mask0 and
          0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 7 is never cleared because bookCover has no default, so a full object clears bits 0 to 6
    // and 8 to 10, and the complement of 0x77f gives 0xfffff880. If only coin is missing, bit 0
    // stays set and this test fails, so the reflective path supplies coin's default of 0.
    if (mask0 == 0xfffff880.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CostBookModel(
          coin = coin as Int,
          premium = premium as Int,
          costNum = costNum as Int,
          bookId = bookId as Int,
          bookName = bookName as String,
          authorName = authorName as String,
          isDiscount = isDiscount as Boolean,
          bookCover = bookCover,
          entireSubscription = entireSubscription as Boolean,
          costTime = costTime as Long,
          section = section as Int
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CostBookModel> = this.constructorRef ?:
        CostBookModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        ImageModel::class.java, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
            it }
    // The arguments follow the declared parameter order, then the mask and a null marker, matching
    // the thirteen-type signature looked up above. An absent book_cover leaves bookCover null,
    // which its nullable type accepts.
    return localConstructor.newInstance(
        coin,
        premium,
        costNum,
        bookId,
        bookName,
        authorName,
        isDiscount,
        bookCover,
        entireSubscription,
        costTime,
        section,
        mask0,
        null
        )
  }

  /**
   * A null value is refused here; callers that need to write null must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: CostBookModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coin")
    intAdapter.toJson(writer, value.coin)
    writer.name("premium")
    intAdapter.toJson(writer, value.premium)
    writer.name("cost_num")
    intAdapter.toJson(writer, value.costNum)
    writer.name("book_id")
    intAdapter.toJson(writer, value.bookId)
    writer.name("book_name")
    stringAdapter.toJson(writer, value.bookName)
    writer.name("author_name")
    stringAdapter.toJson(writer, value.authorName)
    writer.name("is_discount")
    booleanAdapter.toJson(writer, value.isDiscount)
    writer.name("book_cover")
    nullableImageModelAdapter.toJson(writer, value.bookCover)
    writer.name("whole_subscribe")
    booleanAdapter.toJson(writer, value.entireSubscription)
    writer.name("cost_time")
    longAdapter.toJson(writer, value.costTime)
    writer.name("section_id")
    intAdapter.toJson(writer, value.section)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CostBookModel").append(')') }
}
