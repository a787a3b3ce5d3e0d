/*
 * Converts StoreRecommendModel to and from JSON with Moshi, mapping 23 JSON keys, some snake_case
 * and some renamed, onto the model's constructor parameters. Reading walks the object once and
 * matches each key against the fixed options table. It hands the value to a per-type delegate
 * adapter, rejects explicit nulls, and records each key seen by clearing one bit of an int mask.
 * If every key was present, the primary constructor is called directly; otherwise a defaults
 * constructor is found by reflection, cached in a volatile field, and given the mask so absent
 * properties take their declared defaults. Writing emits the properties in the same order as the
 * options table.
 */
package com.elritix.data.network.model

import app.core.Helpers
import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations
import com.squareup.moshi.Types

/**
 * Every delegate adapter below is requested from the supplied Moshi once, as a field initializer,
 * and reused for every read and write. The third argument to each moshi.adapter call is a field
 * name that Moshi uses in its error messages.
 */
class StoreRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreRecommendModel>() {
    @Volatile
    private var constructorRef: Constructor<StoreRecommendModel>? = null

    /**
     * The position of each key is the index that selectName returns and that the when branches
     * below match. The same position is also the mask bit cleared for that key. For example,
     * "limit_time" is index 6 and clears bit 64. Inserting or reordering keys means renumbering
     * the branches, the mask constants and the constructor arguments together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "title",
        "books",
        "topics",
        "banners",
        "type",
        "limit_time",
        "pos_id",
        "bookclass",
        "bookclass_new",
        "action_name",
        "action",
        "discount_time",
        "next_id",
        "channels",
        "top_tags",
        "navigations",
        "show_type",
        "show_num",
        "total_num",
        "pos_name",
        "book_rank_title_list",
        "type_list"
    )

    /**
     * Shared by the six String properties (name, title, actionName, action, showType, posName); a
     * JSON null read through it comes back as null, which the branches reject.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "books")

    private val listOfTopicModelAdapter: JsonAdapter<List<TopicModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TopicModel::class.java), emptySet(), "topics")

    private val listOfStoreRecommendBannerModelAdapter: JsonAdapter<List<StoreRecommendBannerModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreRecommendBannerModel::class.java), emptySet(), "banners")

    /**
     * Built from the primitive int class and shared by type, posId, nextId, showNum and totalNum.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")

    /**
     * Shared by limitTime and discountTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "limitTime")

    /**
     * Fed by the JSON key "bookclass" and stored as the category property.
     */
    private val listOfStoreCategoryModelAdapter: JsonAdapter<List<StoreCategoryModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreCategoryModel::class.java), emptySet(), "category")

    /**
     * Fed by the JSON key "bookclass_new" and stored as categoryNew.
     */
    private val listOfStoreCategoryNewModelAdapter: JsonAdapter<List<StoreCategoryNewModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreCategoryNewModel::class.java), emptySet(), "categoryNew")

    private val listOfChannelModelAdapter: JsonAdapter<List<ChannelModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChannelModel::class.java), emptySet(), "channels")

    private val listOfTopTagModelAdapter: JsonAdapter<List<TopTagModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TopTagModel::class.java), emptySet(), "topTags")

    private val listOfStoreNavigationModelAdapter: JsonAdapter<List<StoreNavigationModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java), emptySet(), "navigations")

    /**
     * Fed by "book_rank_title_list" and stored as rankTitleList.
     */
    private val listOfRankTitleModelAdapter: JsonAdapter<List<RankTitleModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RankTitleModel::class.java), emptySet(), "rankTitleList")

    /**
     * Fed by "type_list" and stored as preferList.
     */
    private val listOfUserPreferModelAdapter: JsonAdapter<List<UserPreferModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserPreferModel::class.java), emptySet(), "preferList")

    override fun toString(): String = m0_2.g(41, "GeneratedJsonAdapter(StoreRecommendModel)", "toString(...)")

    /**
     * Fills one local per property while scanning keys in whatever order they arrive, then picks
     * the constructor path from the mask. A duplicate key simply overwrites the earlier local, and
     * its bit is already clear.
     */
    override fun fromJson(reader: JsonReader): StoreRecommendModel {
        reader.beginObject()

        var name: String? = null
        var title: String? = null
        var books: List<BookModel>? = null
        var topics: List<TopicModel>? = null
        var banners: List<StoreRecommendBannerModel>? = null
        // Numeric locals start at 0 rather than null because they go into primitive constructor
        // slots in newInstance, where null cannot be passed. When such a key is absent, its mask
        // bit stays set and the defaults constructor uses the declared default instead of this 0.
        var type: Int? = 0
        var limitTime: Long? = 0L
        var posId: Int? = 0
        var category: List<StoreCategoryModel>? = null
        var categoryNew: List<StoreCategoryNewModel>? = null
        var actionName: String? = null
        var action: String? = null
        var discountTime: Long? = 0L
        var nextId: Int? = 0
        var channels: List<ChannelModel>? = null
        var topTags: List<TopTagModel>? = null
        var navigations: List<StoreNavigationModel>? = null
        var showType: String? = null
        var showNum: Int? = 0
        var totalNum: Int? = 0
        var posName: String? = null
        var rankTitleList: List<RankTitleModel>? = null
        var preferList: List<UserPreferModel>? = null
        // Starts with all 32 bits set; bit i is cleared when options key i is read. For example,
        // reading only "name" and "title" leaves -1 and 1.inv() and 2.inv() = -4.
        var mask = -1

        while (reader.hasNext()) {
            // selectName returns the matching options index, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value both, so extra fields in the
                    // payload are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A key that is present but holds JSON null throws the exception built by
                    // unexpectedNull, naming the property and the JSON key, rather than falling
                    // back to a default.
                    if (name == null) throw JsonAnnotations.unexpectedNull("name", "name", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw JsonAnnotations.unexpectedNull("subtitle", "title", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    books = listOfBookModelAdapter.fromJson(reader)
                    if (books == null) throw JsonAnnotations.unexpectedNull("books", "books", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    topics = listOfTopicModelAdapter.fromJson(reader)
                    if (topics == null) throw JsonAnnotations.unexpectedNull("topics", "topics", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    banners = listOfStoreRecommendBannerModelAdapter.fromJson(reader)
                    if (banners == null) throw JsonAnnotations.unexpectedNull("banners", "banners", reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) throw JsonAnnotations.unexpectedNull("type", "type", reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    limitTime = longAdapter.fromJson(reader)
                    if (limitTime == null) throw JsonAnnotations.unexpectedNull("limitTime", "limit_time", reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    posId = intAdapter.fromJson(reader)
                    if (posId == null) throw JsonAnnotations.unexpectedNull("posId", "pos_id", reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    category = listOfStoreCategoryModelAdapter.fromJson(reader)
                    if (category == null) throw JsonAnnotations.unexpectedNull("category", "bookclass", reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    categoryNew = listOfStoreCategoryNewModelAdapter.fromJson(reader)
                    if (categoryNew == null) throw JsonAnnotations.unexpectedNull("categoryNew", "bookclass_new", reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    actionName = stringAdapter.fromJson(reader)
                    if (actionName == null) throw JsonAnnotations.unexpectedNull("actionName", "action_name", reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) throw JsonAnnotations.unexpectedNull("action", "action", reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    discountTime = longAdapter.fromJson(reader)
                    if (discountTime == null) throw JsonAnnotations.unexpectedNull("discountTime", "discount_time", reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    nextId = intAdapter.fromJson(reader)
                    if (nextId == null) throw JsonAnnotations.unexpectedNull("nextId", "next_id", reader)
                    mask = mask and 8192.inv()
                }

                14 -> {
                    channels = listOfChannelModelAdapter.fromJson(reader)
                    if (channels == null) throw JsonAnnotations.unexpectedNull("channels", "channels", reader)
                    mask = mask and 16384.inv()
                }

                15 -> {
                    topTags = listOfTopTagModelAdapter.fromJson(reader)
                    if (topTags == null) throw JsonAnnotations.unexpectedNull("topTags", "top_tags", reader)
                    // -32769 equals 32768.inv(), clearing bit 15; the remaining branches write
                    // their inverted constants directly, down to -4194305 = 4194304.inv() for bit
                    // 22.
                    mask = mask and -32769
                }

                16 -> {
                    navigations = listOfStoreNavigationModelAdapter.fromJson(reader)
                    if (navigations == null) throw JsonAnnotations.unexpectedNull("navigations", "navigations", reader)
                    mask = mask and -65537
                }

                17 -> {
                    showType = stringAdapter.fromJson(reader)
                    if (showType == null) throw JsonAnnotations.unexpectedNull("showType", "show_type", reader)
                    mask = mask and -131073
                }

                18 -> {
                    showNum = intAdapter.fromJson(reader)
                    if (showNum == null) throw JsonAnnotations.unexpectedNull("showNum", "show_num", reader)
                    mask = mask and -262145
                }

                19 -> {
                    totalNum = intAdapter.fromJson(reader)
                    if (totalNum == null) throw JsonAnnotations.unexpectedNull("totalNum", "total_num", reader)
                    mask = mask and -524289
                }

                20 -> {
                    posName = stringAdapter.fromJson(reader)
                    if (posName == null) throw JsonAnnotations.unexpectedNull("posName", "pos_name", reader)
                    mask = mask and -1048577
                }

                21 -> {
                    rankTitleList = listOfRankTitleModelAdapter.fromJson(reader)
                    if (rankTitleList == null) throw JsonAnnotations.unexpectedNull("rankTitleList", "book_rank_title_list", reader)
                    mask = mask and -2097153
                }

                22 -> {
                    preferList = listOfUserPreferModelAdapter.fromJson(reader)
                    if (preferList == null) throw JsonAnnotations.unexpectedNull("preferList", "type_list", reader)
                    mask = mask and -4194305
                }
            }
        }

        // Consumes the closing brace; the reader must be positioned after the last member, which
        // the hasNext loop guarantees.
        reader.endObject()

        // -8388608 is -1 with its low 23 bits cleared (−2^23), so this holds only when all 23 keys
        // were read. If only "type_list" is missing, bit 22 stays set and the mask is -8388608 +
        // 4194304 = -4194304, which takes the else branch.
        return if (mask == -8388608) {
            // The !! operators cannot fail here: each local was checked non-null in the same
            // branch that cleared its bit, and every bit is clear.
            StoreRecommendModel(
                name = name!!,
                title = title!!,
                books = books!!,
                topics = topics!!,
                banners = banners!!,
                type = type!!,
                limitTime = limitTime!!,
                posId = posId!!,
                category = category!!,
                categoryNew = categoryNew!!,
                actionName = actionName!!,
                action = action!!,
                discountTime = discountTime!!,
                nextId = nextId!!,
                channels = channels!!,
                topTags = topTags!!,
                navigations = navigations!!,
                showType = showType!!,
                showNum = showNum!!,
                totalNum = totalNum!!,
                posName = posName!!,
                rankTitleList = rankTitleList!!,
                preferList = preferList!!
            )
        } else {
            // Missing fields fall back to the synthetic defaults constructor, selected by the mask
            val localConstructor: Constructor<StoreRecommendModel> = constructorRef
                ?: StoreRecommendModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The argument order must match the 25 parameter types looked up above: the 23
            // property values, then the mask whose set bits select defaulted parameters, then null
            // for the DEFAULT_CONSTRUCTOR_MARKER slot. Reference slots for absent keys receive
            // null, which the constructor replaces with the declared default.
            localConstructor.newInstance(
                name, // 0
                title, // 1
                books, // 2
                topics, // 3
                banners, // 4
                type, // 5
                limitTime, // 6
                posId, // 7
                category, // 8
                categoryNew, // 9
                actionName, // 10
                action, // 11
                discountTime, // 12
                nextId, // 13
                channels, // 14
                topTags, // 15
                navigations, // 16
                showType, // 17
                showNum, // 18
                totalNum, // 19
                posName, // 20
                rankTitleList, // 21
                preferList, // 22
                mask, // 23
                null // 24
            )
        }
    }

    /**
     * Writes every property of a non-null model; the output key order follows the options table.
     */
    override fun toJson(writer: JsonWriter, value_: StoreRecommendModel?) {
        // A null model is rejected rather than written as JSON null; callers wanting null output
        // must use the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("books")
        listOfBookModelAdapter.toJson(writer, value_.books)

        writer.name("topics")
        listOfTopicModelAdapter.toJson(writer, value_.topics)

        writer.name("banners")
        listOfStoreRecommendBannerModelAdapter.toJson(writer, value_.banners)

        writer.name("type")
        // No writer.name call precedes limitTime, posId, category, nextId, channels or totalNum.
        // Their keys appear only as the last argument of the call just before each of them, so
        // these pairs must stay adjacent and in this order when the writes are changed.
        m0_2.n(value_.type, intAdapter, writer, "limit_time")

        Helpers.writeLongProperty(value_.limitTime, longAdapter, writer, "pos_id")

        // "bookclass" appears only as the argument here, followed directly by the category list.
        m0_2.n(value_.posId, intAdapter, writer, "bookclass")
        listOfStoreCategoryModelAdapter.toJson(writer, value_.category)

        writer.name("bookclass_new")
        listOfStoreCategoryNewModelAdapter.toJson(writer, value_.categoryNew)

        writer.name("action_name")
        stringAdapter.toJson(writer, value_.actionName)

        writer.name("action")
        stringAdapter.toJson(writer, value_.action)

        writer.name("discount_time")
        // "next_id" is passed here, and the nextId value is written by the following call.
        Helpers.writeLongProperty(value_.discountTime, longAdapter, writer, "next_id")

        // "channels" is passed here, and the channels list is written immediately after.
        m0_2.n(value_.nextId, intAdapter, writer, "channels")
        listOfChannelModelAdapter.toJson(writer, value_.channels)

        writer.name("top_tags")
        listOfTopTagModelAdapter.toJson(writer, value_.topTags)

        writer.name("navigations")
        listOfStoreNavigationModelAdapter.toJson(writer, value_.navigations)

        writer.name("show_type")
        stringAdapter.toJson(writer, value_.showType)

        writer.name("show_num")
        // "total_num" appears only as this argument, and totalNum follows on the next call.
        m0_2.n(value_.showNum, intAdapter, writer, "total_num")

        intAdapter.toJson(writer, value_.totalNum)

        writer.name("pos_name")
        stringAdapter.toJson(writer, value_.posName)

        writer.name("book_rank_title_list")
        listOfRankTitleModelAdapter.toJson(writer, value_.rankTitleList)

        writer.name("type_list")
        listOfUserPreferModelAdapter.toJson(writer, value_.preferList)

        // Closes the object opened at the start; every branch above must leave the writer
        // expecting a name for this to succeed.
        writer.endObject()
    }
}
