/*
 * Converts GoogleDnsModel to and from a JSON object with the keys Status, TC, RD, RA, AD, CD,
 * Question, Answer and Comment, using Moshi adapters looked up once when the adapter is built.
 * Reading matches each key against a fixed option list and records in a bit mask which properties
 * arrived. It then picks either the plain constructor or a cached constructor that fills in
 * defaults. Writing always emits all nine keys in one fixed order, and the cached constructor is
 * the only field that changes after construction.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleDnsModelJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleDnsModel>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * depend on this exact order; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Status",
            "TC",
            "RD",
            "RA",
            "AD",
            "CD",
            "Question",
            "Answer",
            "Comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "status")

    /**
     * This one adapter reads and writes all five flags, TC, RD, RA, AD and CD, even though its
     * lookup names only tc.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "tc")

    /**
     * Question and Answer both decode as lists of AnswerModel through this single adapter.
     */
    private val listOfAnswerModelAdapter: JsonAdapter<List<AnswerModel>> = 
            moshi.adapter<List<AnswerModel>>(Types.newParameterizedType(List::class.java,
            AnswerModel::class.java), emptySet(), "question")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "comment")

    @Volatile
    private var constructorRef: Constructor<GoogleDnsModel>? = null

    override fun fromJson(reader: JsonReader): GoogleDnsModel {
        // For any property left unread, the defaults constructor substitutes the class's own
        // default, so these starting values matter only as typed placeholders.
        var status: Int? = 0
        var tc: Boolean? = false
        var rd: Boolean? = false
        var ra: Boolean? = false
        var ad: Boolean? = false
        var cd: Boolean? = false
        var question: List<AnswerModel>? = null
        var answer: List<AnswerModel>? = null
        var comment: String? = null
        // Each bit still set marks a property that was not read and takes its default value.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value; its bit is already cleared, so the mask is
        // unchanged.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than treated as missing. A missing
                    // key takes the default, but null throws the exception built by
                    // Util.unexpectedNull, naming both property and key.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "Status", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    tc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tc", "TC",
                            reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    rd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rd", "RD",
                            reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    ra = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ra", "RA",
                            reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    ad = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad", "AD",
                            reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cd", "CD",
                            reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    question = listOfAnswerModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("question", "Question", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    answer = listOfAnswerModelAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("answer", "Answer", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
                            "Comment", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing nine bits from -1 leaves 0xfffffe00. If only Status and Answer arrived, the
        // mask is 0xffffff7e (0x1 and 0x80 cleared), so this test fails and the defaults
        // constructor is used.
        if (mask0 == 0xfffffe00.toInt()) {
            // Every property was read, so the primary constructor is enough.
            return GoogleDnsModel(
                    status = status as Int,
                    tc = tc as Boolean,
                    rd = rd as Boolean,
                    ra = ra as Boolean,
                    ad = ad as Boolean,
                    cd = cd as Boolean,
                    question = question as List<AnswerModel>,
                    answer = answer as List<AnswerModel>,
                    comment = comment as String
            )
        }
        // The synthetic defaults constructor fills in the properties whose bits are still set.
        val localConstructor: Constructor<GoogleDnsModel> = this.constructorRef
                ?: GoogleDnsModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The extra arguments are the mask, which tells the constructor which parameters to
        // default, and null for the marker parameter that sets this constructor's signature apart.
        return localConstructor.newInstance(status, tc, rd, ra, ad, cd, question, answer, comment,
                mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: GoogleDnsModel?) {
        // A null model cannot be written here; wrapping the adapter with nullSafe() is what writes
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Every key is written even when its value equals the default, so output from here read
        // back by fromJson clears all nine bits.
        writer.beginObject()
        writer.name("Status")
        intAdapter.toJson(writer, value.status)
        writer.name("TC")
        booleanAdapter.toJson(writer, value.tc)
        writer.name("RD")
        booleanAdapter.toJson(writer, value.rd)
        writer.name("RA")
        booleanAdapter.toJson(writer, value.ra)
        writer.name("AD")
        booleanAdapter.toJson(writer, value.ad)
        writer.name("CD")
        booleanAdapter.toJson(writer, value.cd)
        writer.name("Question")
        listOfAnswerModelAdapter.toJson(writer, value.question)
        writer.name("Answer")
        listOfAnswerModelAdapter.toJson(writer, value.answer)
        writer.name("Comment")
        stringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    /**
     * The capacity 36 equals the text length: 21 characters for the prefix, 14 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GoogleDnsModel").append(')')
    }
}
