/*
 * Converts Recommend2Model to and from JSON with Moshi. fromJson reads the object key by key,
 * hands each value to an adapter fetched once from the Moshi instance, and clears one bit of a
 * mask for each known key it sees. If every key was seen, it calls the primary constructor.
 * Otherwise it reflectively calls Kotlin's defaults constructor, which it caches in
 * constructorRef. toJson always writes all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class Recommend2ModelJsonAdapter(moshi: Moshi) : JsonAdapter<Recommend2Model>() {

    /**
     * Holds the defaults constructor once the first partial object has looked it up. Volatile
     * makes a reference stored by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<Recommend2Model>? = null

    /**
     * selectName returns the position of a key in this list, so the order here fixes the
     * when-branch numbers and mask bits: name 0, data 1, type 2, limit_time 3, pos_id 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "data", "type", "limit_time", "pos_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfRecommendBookModelAdapter: JsonAdapter<List<RecommendBookModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RecommendBookModel::class.java), emptySet(), "data")
    /**
     * This one Int adapter decodes both type and pos_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "limitTime")

    /**
     * An explicit JSON null for any key throws, because none of the five properties is nullable. A
     * key that is absent is not an error: that property keeps its default.
     */
    override fun fromJson(reader: JsonReader): Recommend2Model? {
        var name: String? = null
        var data: List<RecommendBookModel>? = null
        var type: Int? = 0
        var limitTime: Long? = 0L
        var postId: Int? = 0
        // Every bit starts set, which means "use the default". Each key read clears its own bit,
        // so any bit still set marks a property the constructor must fill with its default.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name",
                        "name", reader)
                    // Clears bit 0, so that mask = ~1 = 0xfffffffe if only name has been read.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    data = listOfRecommendBookModelAdapter.fromJson(reader)
                    if (data == null) throw Util.unexpectedNull("data_",
                        "data", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) throw Util.unexpectedNull("type",
                        "type", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    limitTime = longAdapter.fromJson(reader)
                    if (limitTime == null) throw Util.unexpectedNull("limitTime",
                        "limit_time", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    postId = intAdapter.fromJson(reader)
                    if (postId == null) throw Util.unexpectedNull("postId",
                        "pos_id", reader)
                    mask = mask and 0x00000010.inv()
                }
                -1 -> {
                    // selectName does not consume a key it does not recognise, so both the name
                    // and its whole value are skipped before the loop moves on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, meaning all five keys were present. The casts
        // and !! hold because every branch above rejected null.
        return if (mask == 0xffffffe0.toInt()) {
            Recommend2Model(
                name as String,
                data as List<RecommendBookModel>,
                type!!,
                limitTime!!,
                postId!!
            )
        } else {
            // The defaults constructor takes the five properties, an int mask and a marker
            // argument. For example, if only name and type were read, mask is 0xfffffffa, so data,
            // limitTime and postId get emptyList(), 0 and 0.
            val constructor = this.constructorRef ?: Recommend2Model::class.java.getDeclaredConstructor(String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .apply { this@Recommend2ModelJsonAdapter.constructorRef = this }
            // name and data may still be null here. Their mask bits are set in that case, so the
            // constructor replaces them with defaults rather than storing null.
            constructor.newInstance(
                name,
                data,
                type,
                limitTime,
                postId,
                mask,
                null)
        }

    }

    /**
     * Default values are written like any other value, so output always has every key.
     */
    override fun toJson(writer: JsonWriter, value: Recommend2Model?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("data")
        listOfRecommendBookModelAdapter.toJson(writer, value.data)

        writer.name("type")
        intAdapter.toJson(writer, value.type)

        writer.name("limit_time")
        longAdapter.toJson(writer, value.limitTime)

        writer.name("pos_id")
        intAdapter.toJson(writer, value.postId)

        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of the text appended.
     */
    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(Recommend2Model)") }
    }
}
