/*
 * Converts TopicBookModel to and from a JSON object with eighteen keys, reusing one int, one
 * String and one nullable ImageModel adapter obtained from the given Moshi. fromJson matches each
 * key by its index in options, stores the value in a local and clears that key's bit in a mask.
 * After the object ends, the mask decides between calling the primary constructor directly and
 * calling the defaults constructor through reflection, which is looked up once and cached in
 * constructorRef. toJson writes the same keys back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonAnnotations
import java.lang.reflect.Constructor

class TopicBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicBookModel>() {
    /**
     * The position of each name here is the index selectName returns, and each index picks a
     * branch in fromJson and a bit in mask0, so this list, the when branches and the constructor
     * parameters must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "topic_id", "book_id", "topic_book_name",
        "class_id", "book_intro", "book_short_intro", "sequence", "label", "book_name",
        "class_name", "book_subclass", "book_status", "wordCount", "book_cover",
        "vote_number", "read_num", "user_num",
    )
    /**
     * One adapter serves all ten Int properties, not only id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Likewise shared by all seven String properties, not only topicBookName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "topicBookName")
    /**
     * Cover is the only nullable property, so a JSON null for book_cover is accepted instead of
     * rejected.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    @Volatile
    private var constructorRef: Constructor<TopicBookModel>? = null

    override fun fromJson(reader: JsonReader): TopicBookModel {
        // Ints start at 0 and Strings at null; these placeholders reach the constructor only for
        // keys that were absent, where the mask makes it use the declared defaults instead.
        var id: Int? = 0
        var topicId: Int? = 0
        var bookId: Int? = 0
        var topicBookName: String? = null
        var classId: Int? = 0
        var intro: String? = null
        var shortIntro: String? = null
        var sequence: Int? = 0
        var label: String? = null
        var name: String? = null
        var className: String? = null
        var bookSubclass: String? = null
        var status: Int? = 0
        var wordCount: Int? = 0
        var cover: ImageModel? = null
        var voteNumber: Int? = 0
        var readNumber: Int? = 0
        var userNum: Int? = 0
        // Starts with all bits set; bit n is cleared when the key at options index n is read, so a
        // bit still set later means use the default. A repeated key clears the same bit again and
        // its last value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property throws the error built by
                    // unexpectedNull, naming both the Kotlin property and the JSON key, rather
                    // than falling back to the default.
                    id = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "id", "id", reader,
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    topicId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "topicId", "topic_id", reader,
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "bookId", "book_id", reader,
                    )
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    topicBookName = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("topicBookName", "topic_book_name", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    classId = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "classId", "class_id", reader,
                    )
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "intro", "book_intro", reader,
                    )
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    shortIntro = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "shortIntro", "book_short_intro", reader,
                    )
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    sequence = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "sequence", "sequence", reader,
                    )
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    label = stringAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "label", "label", reader,
                    )
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("name", "book_name", reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    className = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    bookSubclass = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("bookSubclass", "book_subclass", reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("status", "book_status", reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    wordCount = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("wordCount", "wordCount", reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    // No null check here: an explicit null is stored and still clears bit 14,
                    // giving the same null as the default.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    voteNumber = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("voteNumber", "vote_number", reader)
                    // -32769 is 32768.inv(), clearing bit 15 in the same way as the branches
                    // above; -65537 and -131073 below clear bits 16 and 17.
                    mask0 = mask0 and -32769
                }

                16 -> {
                    readNumber = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "readNumber", "read_num", reader,
                    )
                    mask0 = mask0 and -65537
                }

                17 -> {
                    userNum = intAdapter.fromJson(reader) ?: throw JsonAnnotations.unexpectedNull(
                        "userNum", "user_num", reader,
                    )
                    mask0 = mask0 and -131073
                }

                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it, so the
                    // name is skipped before its value; unknown keys are ignored, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every field was present: the defaults are not needed
        if (mask0 == -262144) {
            // -262144 has bits 0 to 17 all clear, so all eighteen keys were read; the !! and casts
            // cannot fail because each branch rejected nulls, and cover may be null by type.
            return TopicBookModel(
                id = id!!,
                topicId = topicId!!,
                bookId = bookId!!,
                topicBookName = topicBookName as String,
                classId = classId!!,
                intro = intro as String,
                shortIntro = shortIntro as String,
                sequence = sequence!!,
                label = label as String,
                name = name as String,
                className = className as String,
                bookSubclass = bookSubclass as String,
                status = status!!,
                wordCount = wordCount!!,
                cover = cover,
                voteNumber = voteNumber!!,
                readNumber = readNumber!!,
                userNum = userNum!!,
            )
        } else {
            // Reads the volatile field once into a local so the null check and the use see the
            // same value.
            val localConstructor: Constructor<TopicBookModel>? = constructorRef
            // The defaults constructor takes the eighteen properties, an int mask and a
            // DefaultConstructorMarker; these types must match the property types exactly or the
            // lookup throws NoSuchMethodException.
            val constructor = localConstructor
                ?: TopicBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    ImageModel::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            // Set bits in the mask tell the constructor which arguments to ignore: if only id and
            // book_name came, bits 0 and 9 are clear, so those two values are used and the other
            // sixteen take their defaults; the final null fills the marker slot.
            return constructor.newInstance(
                id,
                topicId,
                bookId,
                topicBookName,
                classId,
                intro,
                shortIntro,
                sequence,
                label,
                name,
                className,
                bookSubclass,
                status,
                wordCount,
                cover,
                voteNumber,
                readNumber,
                userNum,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all eighteen keys in options order, including those still at their defaults, so a
     * value read from partial JSON is written back complete.
     */
    override fun toJson(writer: JsonWriter, value: TopicBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("topic_id")
        intAdapter.toJson(writer, value.topicId)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("topic_book_name")
        stringAdapter.toJson(writer, value.topicBookName)
        writer.name("class_id")
        intAdapter.toJson(writer, value.classId)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("sequence")
        intAdapter.toJson(writer, value.sequence)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("book_subclass")
        stringAdapter.toJson(writer, value.bookSubclass)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("wordCount")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("book_cover")
        // A null cover is passed to the writer as a JSON null; whether book_cover then appears
        // depends on the writer's serializeNulls setting.
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("vote_number")
        intAdapter.toJson(writer, value.voteNumber)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNumber)
        writer.name("user_num")
        intAdapter.toJson(writer, value.userNum)
        writer.endObject()
    }

    /**
     * Only names the adapter in its string form; it takes no part in reading or writing.
     */
    override fun toString(): String =
        (
            "GeneratedJsonAdapter(" + "TopicBookModel" + ')'
            )
}
