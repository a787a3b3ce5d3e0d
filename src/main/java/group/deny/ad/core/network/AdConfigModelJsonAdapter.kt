/*
 * Converts AdConfigModel to and from a JSON object with Moshi, mapping 17 snake_case keys such as
 * advertis_id and loop_chapter onto its properties. fromJson reads keys in any order and matches
 * each one to its index in the options table. It decodes each value with one shared String or Int
 * adapter and records in a bit mask which properties it has seen. When every key was present it
 * calls the constructor directly; otherwise it invokes by reflection a constructor that also takes
 * the mask, so missing properties get their defaults, and caches that constructor in
 * constructorRef. toJson writes all 17 keys back in the same order.
 */
package group.deny.ad.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ge.JsonAnnotations
import java.lang.reflect.Constructor

public class AdConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfigModel>() {
  /**
   * The position of each name in this list is the number selectName returns, so every when branch
   * in fromJson depends on this order. JSON key "id" feeds pageId, while "advertis_id" feeds the
   * id property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "advertis_id",
      "platform",
      "advertis_page",
      "advertis_page_title",
      "advertis_desc",
      "reward",
      "show_num",
      "loop_time",
      "origin_show_num",
      "version_id",
      "id",
      "show_book_num",
      "reward_dedicated_premium",
      "advertis_type",
      "next_ad_interval_time",
      "loop_company",
      "loop_chapter"
  )

  /**
   * A single adapter decodes and encodes every String property, and intAdapter below does the same
   * for every Int property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reward")

  /**
   * Filled lazily the first time an object arrives with a key missing. It is volatile so a
   * constructor cached by one thread is seen by others; a race between threads only repeats the
   * reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AdConfigModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AdConfigModel)"

  public override fun fromJson(reader: JsonReader): AdConfigModel {
    // Strings start as null and Ints as 0. An absent key's value still goes to the reflective
    // constructor, which does not use it because that key's mask bit stays set.
    var id: String? = null
    var platform: String? = null
    var page: String? = null
    var pageTitle: String? = null
    var desc: String? = null
    var reward: Int? = 0
    var showNum: Int? = 0
    var interval: Int? = 0
    var totalNum: Int? = 0
    var versionId: Int? = 0
    var pageId: Int? = 0
    var showBookNum: Int? = 0
    var dedicatedPremium: Int? = 0
    var advertisType: Int? = 0
    var nextAdIntervalTime: Int? = 0
    var loopUnit: String? = null
    var loopNum: Int? = 0
    // A set bit means the matching constructor parameter keeps its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any known key throws rather than falling back to the default. A
      // key that appears twice keeps its last value, and clearing its bit a second time changes
      // nothing.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("id",
              "advertis_id", reader)
          // Each branch clears bit n for option index n: 0xfffffffe clears bit 0, 0xfffffffd
          // clears bit 1, and so on up to 0xfffeffff for bit 16.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          platform = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "platform", "platform", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          page = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("page",
              "advertis_page", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pageTitle = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "pageTitle", "advertis_page_title", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          desc = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("desc",
              "advertis_desc", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          reward = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("reward",
              "reward", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          showNum = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("showNum",
              "show_num", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          interval = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "interval", "loop_time", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          totalNum = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "totalNum", "origin_show_num", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          versionId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "versionId", "version_id", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          pageId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("pageId",
              "id", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          showBookNum = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "showBookNum", "show_book_num", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "dedicatedPremium", "reward_dedicated_premium", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          advertisType = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "advertisType", "advertis_type", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          nextAdIntervalTime = intAdapter.fromJson(reader) ?: throw
              JsonAnnotations.unexpectedNull("nextAdIntervalTime", "next_ad_interval_time", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          loopUnit = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
              "loopUnit", "loop_company", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          loopNum = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("loopNum",
              "loop_chapter", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // A result of -1 means the name matched no option and was left unread, so both the name
          // and its value are skipped to put the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all 17 low bits leaves only bits 17 to 31 set, which is 0xfffe0000, so this holds
    // only when every key was read. For example, an object missing only loop_chapter leaves bit 16
    // set, mask0 is 0xffff0000, and the reflective path runs.
    if (mask0 == 0xfffe0000.toInt()) {
      // Every cast succeeds here because each variable was assigned a non-null value from the
      // reader.
      return AdConfigModel(
          id = id as String,
          platform = platform as String,
          page = page as String,
          pageTitle = pageTitle as String,
          desc = desc as String,
          reward = reward as Int,
          showNum = showNum as Int,
          interval = interval as Int,
          totalNum = totalNum as Int,
          versionId = versionId as Int,
          pageId = pageId as Int,
          showBookNum = showBookNum as Int,
          dedicatedPremium = dedicatedPremium as Int,
          advertisType = advertisType as Int,
          nextAdIntervalTime = nextAdIntervalTime as Int,
          loopUnit = loopUnit as String,
          loopNum = loopNum as Int
      )
    } else {
      // Looks up the constructor that takes the 17 values plus an Int mask and a marker type, the
      // shape Kotlin gives the synthetic constructor that fills in default arguments.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdConfigModel> = this.constructorRef ?:
          AdConfigModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The last two arguments are the mask, which tells the constructor which parameters to
      // replace with their defaults, and null for the marker slot.
      return localConstructor.newInstance(
          id,
          platform,
          page,
          pageTitle,
          desc,
          reward,
          showNum,
          interval,
          totalNum,
          versionId,
          pageId,
          showBookNum,
          dedicatedPremium,
          advertisType,
          nextAdIntervalTime,
          loopUnit,
          loopNum,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AdConfigModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 17 keys in options order, so JSON produced here carries every key fromJson looks
    // for.
    writer.beginObject()
    writer.name("advertis_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("advertis_page")
    stringAdapter.toJson(writer, value_.page)
    writer.name("advertis_page_title")
    stringAdapter.toJson(writer, value_.pageTitle)
    writer.name("advertis_desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("reward")
    intAdapter.toJson(writer, value_.reward)
    writer.name("show_num")
    intAdapter.toJson(writer, value_.showNum)
    writer.name("loop_time")
    intAdapter.toJson(writer, value_.interval)
    writer.name("origin_show_num")
    intAdapter.toJson(writer, value_.totalNum)
    writer.name("version_id")
    intAdapter.toJson(writer, value_.versionId)
    // The key "id" holds pageId, not the id property, which was written under advertis_id above.
    writer.name("id")
    intAdapter.toJson(writer, value_.pageId)
    writer.name("show_book_num")
    intAdapter.toJson(writer, value_.showBookNum)
    writer.name("reward_dedicated_premium")
    intAdapter.toJson(writer, value_.dedicatedPremium)
    writer.name("advertis_type")
    intAdapter.toJson(writer, value_.advertisType)
    writer.name("next_ad_interval_time")
    intAdapter.toJson(writer, value_.nextAdIntervalTime)
    writer.name("loop_company")
    stringAdapter.toJson(writer, value_.loopUnit)
    writer.name("loop_chapter")
    intAdapter.toJson(writer, value_.loopNum)
    writer.endObject()
  }
}
