/*
 * Converts LastPageBookInfoModel to and from a JSON object of four integer keys. While reading,
 * each recognised key clears its bit in mask0. When all four keys are seen, the primary
 * constructor is called directly. Otherwise a cached reflective constructor receives the mask, so
 * Kotlin fills the absent properties with their defaults. Unknown keys are skipped, and a JSON
 * null for any key throws. toJson writes all four keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

class LastPageBookInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<LastPageBookInfoModel>() {

    @Volatile
    private var constructorRef: Constructor<LastPageBookInfoModel>? = null

    /**
     * The order fixes the selectName indexes 0 to 3 and the bit each index clears: 1, 2, 4 and 8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_id", "follow_status", "book_id", "is_original_book")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): LastPageBookInfoModel {
        // These zeros are only placeholders: they keep the primitive arguments non-null for
        // newInstance, and for absent keys the mask makes the constructor ignore them.
        var userId: Int? = 0
        var followStatus: Int? = 0
        var bookId: Int? = 0
        var isOriginalBook: Int? = 0
        // Each bit stays set while its property is missing from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    followStatus = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("followStatus", "follow_status", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    isOriginalBook = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull("isOriginalBook", "is_original_book", reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared. For example, input with only user_id 5 and
        // book_id 9 leaves mask0 at -1 and not 1 and not 4, which is -6, so the reflective path
        // runs.
        if (mask0 == -16) {
            return LastPageBookInfoModel(
                userId = userId as Int,
                followStatus = followStatus as Int,
                bookId = bookId as Int,
                isOriginalBook = isOriginalBook as Int
            )
        }
        // Missing properties take the constructor's default values
        val localConstructor: Constructor<LastPageBookInfoModel> = this.constructorRef
            ?: LastPageBookInfoModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the looked-up signature: four property ints, then the mask, then
        // null for the marker. With a mask of -6, the set bits 1 and 3 make followStatus and
        // isOriginalBook take their defaults.
        return localConstructor.newInstance(userId, followStatus, bookId, isOriginalBook, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: LastPageBookInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("follow_status")
        intAdapter.toJson(writer, value_.followStatus)
        writer.name("book_id")
        intAdapter.toJson(writer, value_.bookId)
        writer.name("is_original_book")
        intAdapter.toJson(writer, value_.isOriginalBook)
        writer.endObject()
    }

    /**
     * 43 is 21 for the prefix, 21 for the class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("LastPageBookInfoModel")
        append(')')
    }
}
