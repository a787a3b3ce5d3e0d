/*
 * Converts between JSON objects and AdConfigModel with Moshi, mapping seventeen JSON keys to
 * constructor parameters and back. Reading walks the object once and matches each key against the
 * options table by index. Each value is decoded through the shared string or int adapter, and that
 * index's bit is cleared in a mask. When every key was seen, the model is built through its normal
 * constructor; otherwise the cached Kotlin default-argument constructor is called reflectively
 * with the mask, so absent properties take their declared defaults. Writing emits all seventeen
 * keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AdConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfigModel>() {
    /**
     * Position in this list is the contract with fromJson: selectName returns the index, which is
     * both the when branch taken and the bit cleared in mask0, so reordering or inserting names
     * means renumbering both. Note that the key "id" fills pageId while "advertis_id" fills id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("advertis_id", "platform", "advertis_page", "advertis_page_title",
            "advertis_desc", "reward", "show_num", "loop_time", "origin_show_num", "version_id",
            "id", "show_book_num", "reward_dedicated_premium", "advertis_type",
            "next_ad_interval_time", "loop_company", "loop_chapter")

    /**
     * Shared by all six String properties; after each call the ?: throw turns a null result into
     * an error, so nullability is enforced per property rather than by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Looked up with the primitive int class and shared by all eleven Int properties, with the
     * same per-call null check.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "reward")

    @Volatile
    private var constructorRef: Constructor<AdConfigModel>? = null

    override fun fromJson(reader: JsonReader): AdConfigModel {
        // String locals start as null and Int locals as 0, but these are placeholders only: for
        // any key not read the mask bit stays set, and the default-argument constructor then uses
        // the declared default instead of the value passed.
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
        // All 32 bits start set; reading key i clears bit i, so bits 0 to 16 record which of the
        // seventeen keys are still missing, and bits 17 to 31 always stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is decoded again and its later value overwrites the earlier one; the
            // mask bit is simply cleared a second time.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are consumed together with their values,
                    // nested or not, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a present key is rejected rather than treated as absent,
                    // with an error naming both the property and the JSON key; the same holds in
                    // every branch below.
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "advertis_id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("platform", "platform",
                            reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    page = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("page", "advertis_page",
                            reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    pageTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("pageTitle",
                            "advertis_page_title", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "advertis_desc",
                            reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    reward = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("reward", "reward", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    showNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("showNum", "show_num", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    interval = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("interval", "loop_time",
                            reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    totalNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("totalNum",
                            "origin_show_num", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    versionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("versionId", "version_id",
                            reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    pageId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("pageId", "id", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    showBookNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("showBookNum",
                            "show_book_num", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("dedicatedPremium",
                            "reward_dedicated_premium", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    advertisType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("advertisType",
                            "advertis_type", reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    nextAdIntervalTime = intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("nextAdIntervalTime", "next_ad_interval_time", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    loopUnit = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("loopUnit", "loop_company",
                            reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    loopNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("loopNum", "loop_chapter",
                            reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffe0000 is the mask with exactly bits 0 to 16 cleared, meaning all seventeen keys
        // were read; for example, a body lacking only show_num leaves bit 6 set, giving
        // 0xfffe0040, and takes the reflective branch.
        if (mask0 == 0xfffe0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AdConfigModel(
                id as String,
                platform as String,
                page as String,
                pageTitle as String,
                desc as String,
                reward as Int,
                showNum as Int,
                interval as Int,
                totalNum as Int,
                versionId as Int,
                pageId as Int,
                showBookNum as Int,
                dedicatedPremium as Int,
                advertisType as Int,
                nextAdIntervalTime as Int,
                loopUnit as String,
                loopNum as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                AdConfigModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the constructor's order: the seventeen values, then mask0 telling
            // it which ones to replace by defaults, then null for the marker parameter; the Int
            // locals are boxed here and unboxed by reflection.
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

    /**
     * Writes every property unconditionally, using the same key order as the options table, so all
     * seventeen keys are always present in the output.
     */
    override fun toJson(writer: JsonWriter, value: AdConfigModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advertis_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("advertis_page")
        stringAdapter.toJson(writer, value.page)
        writer.name("advertis_page_title")
        stringAdapter.toJson(writer, value.pageTitle)
        writer.name("advertis_desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("reward")
        intAdapter.toJson(writer, value.reward)
        writer.name("show_num")
        intAdapter.toJson(writer, value.showNum)
        writer.name("loop_time")
        intAdapter.toJson(writer, value.interval)
        writer.name("origin_show_num")
        intAdapter.toJson(writer, value.totalNum)
        writer.name("version_id")
        intAdapter.toJson(writer, value.versionId)
        // pageId is written under "id", mirroring options index 10.
        writer.name("id")
        intAdapter.toJson(writer, value.pageId)
        writer.name("show_book_num")
        intAdapter.toJson(writer, value.showBookNum)
        writer.name("reward_dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("advertis_type")
        intAdapter.toJson(writer, value.advertisType)
        writer.name("next_ad_interval_time")
        intAdapter.toJson(writer, value.nextAdIntervalTime)
        writer.name("loop_company")
        stringAdapter.toJson(writer, value.loopUnit)
        writer.name("loop_chapter")
        intAdapter.toJson(writer, value.loopNum)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 matches the finished text: 21 characters for "GeneratedJsonAdapter(", 13 for
        // the class name and 1 for the closing parenthesis.
        return buildString(35) { append("GeneratedJsonAdapter(").append("AdConfigModel").append(')') }
    }
}
