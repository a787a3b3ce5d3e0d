/*
 * Converts PreferenceModel to and from a JSON object with a single list key, using Moshi. fromJson
 * reads the array through a BookLabelModel list adapter and skips every other key. A one-bit mask
 * records whether list appeared. When list is present, the primary constructor builds the model.
 * When it is missing, a reflected default-argument constructor is used, cached in constructorRef,
 * and supplies the empty default list. toJson always writes the list key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonAnnotations
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class PreferenceModelJsonAdapter(
                moshi: Moshi) : JsonAdapter<PreferenceModel>() {

        /**
         * selectName returns 0 for "list" and -1 for any other key.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("list")

        private val listOfBookLabelModelAdapter: JsonAdapter<List<BookLabelModel>> = moshi.adapter(
                        Types.newParameterizedType(List::class.java,
                        BookLabelModel::class.java), emptySet(), "list")

        override fun toString(): String = buildString(37) {
                append("GeneratedJsonAdapter(").append("PreferenceModel").append(')')
        }

        @Volatile
        private var constructorRef: Constructor<PreferenceModel>? = null

        override
        fun fromJson(reader: JsonReader): PreferenceModel {
                // Bit 0 stays set until list is read, so a result of -2 means the key was present.
                var mask = -1
                var list: List<BookLabelModel>? = null

                reader.beginObject()

                while (reader.hasNext()) {
                        when (reader.selectName(this.options)) {
                                0 -> {
                                        list = this.listOfBookLabelModelAdapter.fromJson(reader)
                                        if (list == null) {
                                                // The JSON key and the property share the name
                                                // "list", so both arguments of the error are the
                                                // same. The error is thrown when the array value is
                                                // null.
                                                throw unexpectedNull("list", "list", reader)
                                        }
                                        mask = mask and (1.inv())
                                }

                                -1 -> {
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }

                reader.endObject()

                // -2 is -1 with bit 0 cleared. Here list is known to be non-null, so the cast only
                // drops nullability.
                if (mask == -2) {
                        @Suppress("UNCHECKED_CAST")
                        return PreferenceModel(
                                        list = list as List<BookLabelModel>)
                } else {
                        // This branch runs only when list was absent. The null passed for list is
                        // replaced by the empty default because bit 0 of the mask is set.
                        val localConstructor: Constructor<PreferenceModel> = this.constructorRef ?:
                                        PreferenceModel::class.java.getDeclaredConstructor(List::class.java,
                                        Int::class.javaPrimitiveType, JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it }
                        // The arguments follow the constructor signature: the property, then the
                        // int mask, then null for the DefaultConstructorMarker.
                        return localConstructor.newInstance( 
                                        list, mask, null)
                }
        }

        override
        fun toJson(writer: JsonWriter, value_: PreferenceModel?) {
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }

                writer.beginObject()
                // The key is written even for an empty list, so the output always has the list
                // field.
                writer.name("list")
                this.listOfBookLabelModelAdapter.toJson(writer, value_.list)

                writer.endObject()
        }
}
