/*
 * Converts BookLabelModel to and from a JSON object with the keys item and title, using a list
 * adapter for the ItemModel entries and a string adapter for the title. fromJson records present
 * keys in a mask and then chooses between the direct constructor and the cached default-argument
 * constructor. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types.newParameterizedType
import java.lang.reflect.Constructor

internal class BookLabelModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookLabelModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "item",
            "title"
    )
    private val listOfItemModelAdapter: JsonAdapter<List<ItemModel>> = moshi.adapter(newParameterizedType(List::class.java, ItemModel::class.java), emptySet(), "item")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    @Volatile
    private var constructorRef: Constructor<BookLabelModel>? = null

    override fun fromJson(reader: JsonReader): BookLabelModel {
        var items: List<ItemModel>? = null
        var title: String? = null
        // Bit 1 marks item and bit 2 marks title, so reading both gives 0xfffffffc.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws, while an absent key leaves the default to the
                    // constructor. If a key repeats, the later value wins.
                    items = listOfItemModelAdapter.fromJson(reader) ?: throw unexpectedNull("item", "item", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"x"} clears only bit 2, giving 0xfffffffd, so the reflective path
        // builds the model with item set to its emptyList default.
        return if (mask == 0xfffffffc.toInt()) {
            BookLabelModel(
                    item = items!!,
                    title = title!!
            )
        } else {
            // The signature is the two properties, the mask and the marker. A null placeholder for
            // items or title is replaced by the default wherever its bit remains set.
            val localConstructor: Constructor<BookLabelModel> = this.constructorRef ?: BookLabelModel::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType!!, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    items,
                    title,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookLabelModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        listOfItemModelAdapter.toJson(writer, value.item)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 36 is 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("BookLabelModel").append(')') }
}
