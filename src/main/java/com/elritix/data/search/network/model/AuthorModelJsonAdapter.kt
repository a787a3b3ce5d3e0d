/*
 * Reads and writes AuthorModel as JSON. fromJson matches each name against options, reads known
 * values with the shared String or Int adapter, skips unknown names, and throws on an explicit
 * null. It tracks in mask0 which of the five fields were read: if all of them were, it calls the
 * primary constructor; otherwise it calls the Kotlin default-arguments constructor, found by
 * reflection and cached, so the unread fields get their declared defaults. toJson writes the five
 * keys in the same order as options.
 */
package com.elritix.data.search.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAnnotations

class AuthorModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorModel>() {
    /**
     * The order here sets the indices 0 to 4 that selectName returns, and it must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "author_avatar",
        "author_name",
        "user_id",
        "fans_number",
        "author_home_link"
    )
    /**
     * This single String adapter serves authorAvatar, authorName and authorHomeLink.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "authorAvatar")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userId")

    /**
     * Cached after the first reflective lookup; two threads may both look it up, and each stores
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AuthorModel>? = null

    override fun toString(): String = m0_2.g(33, "GeneratedJsonAdapter(AuthorModel)", "toString(...)")

    override fun fromJson(reader: JsonReader): AuthorModel {
        var userId: Int? = m0_2.f(reader, "reader", 0)
        var fansNumber: Int? = userId
        var authorAvatar: String? = null
        var authorName: String? = null
        var authorHomeLink: String? = null
        // Starts with all 32 bits set; each field read clears its own bit, bit 0 for author_avatar
        // through bit 4 for author_home_link.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authorAvatar = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull(
                            "authorAvatar",
                            "author_avatar",
                            reader
                        )
                    // Clears bit 0: -1 AND 0xfffffffe leaves 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    authorName = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull(
                            "authorName",
                            "author_name",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    fansNumber = intAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull("fansNumber", "fans_number", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    authorHomeLink = stringAdapter.fromJson(reader)
                        ?: throw JsonAnnotations.unexpectedNull(
                            "authorHomeLink",
                            "author_home_link",
                            reader
                        )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // All five fields read clears the low five bits, leaving 0xffffffe0. If fans_number was
        // missing, bit 3 stays set, giving 0xffffffe8, and the else branch is taken.
        if (mask0 == 0xffffffe0.toInt()) {
            return AuthorModel(
                authorAvatar = authorAvatar as String,
                authorName = authorName as String,
                userId = userId!!,
                fansNumber = fansNumber!!,
                authorHomeLink = authorHomeLink as String
            )
        } else {
            // Five field parameters, then the int mask and the marker: the signature of the Kotlin
            // default-arguments constructor. A parameter whose bit is still set is replaced by its
            // default, so the nulls passed for unread Strings never reach the object.
            val localConstructor = this.constructorRef ?: AuthorModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                authorAvatar,
                authorName,
                userId,
                fansNumber,
                authorHomeLink,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AuthorModel?) {
        if (value == null) {
            // A null value throws NullPointerException; a nullable value needs the adapter wrapped
            // in nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author_avatar")
        stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("user_id")
        // Each int is passed to m0_2.n together with the name of the key that follows it, so the
        // keys come out in options order.
        m0_2.n(value.userId, intAdapter, writer, "fans_number")
        m0_2.n(value.fansNumber, intAdapter, writer, "author_home_link")
        stringAdapter.toJson(writer, value.authorHomeLink)
        writer.endObject()
    }
}
