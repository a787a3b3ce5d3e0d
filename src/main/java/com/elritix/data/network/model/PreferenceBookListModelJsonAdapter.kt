/*
 * Converts PreferenceBookListModel to and from JSON with Moshi, mapping six snake_case keys onto
 * its properties. fromJson walks the object once and sends each known key to an adapter for its
 * type: three list adapters, one Int adapter shared by both page fields, and a List<Int> adapter.
 * Each key that is read clears its own bit in a mask. Unknown keys are skipped, and a JSON null
 * for a known key throws. After the object ends, the mask shows whether every key was present. If
 * so, the primary constructor is called directly. If not, a reflected default-argument constructor
 * fills in the defaults for the missing keys. toJson always writes all six keys in a fixed order.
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

class PreferenceBookListModelJsonAdapter(
                moshi: Moshi) : JsonAdapter<PreferenceBookListModel>() {

        /**
         * The position of each name here is the index that selectName returns and the when branch
         * handles, so reordering this list would send values to the wrong properties.
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
                        "book_list", "free_book", "activity", "like_book_page", "other_book_page",
                        "current_class")

        private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> = moshi.adapter(
                        Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "list")

        private val listOfFreeBookModelAdapter: JsonAdapter<List<FreeBookModel>> = moshi.adapter(
                        Types.newParameterizedType(List::class.java, FreeBookModel::class.java), emptySet(),
                "freeList")

        private val listOfActAllModelAdapter: JsonAdapter<List<ActAllModel>> = moshi.adapter(
                        Types.newParameterizedType(List::class.java, ActAllModel::class.java), emptySet(), "acts")

        /**
         * This adapter serves both like_book_page and other_book_page. The name passed here only
         * labels it.
         */
        private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
                        emptySet(), "likeBookPage")

        private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
                        Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
                        "currentClass")

        /**
         * The capacity 45 is the exact length of the resulting string: 21 characters of prefix, 23
         * of class name and 1 parenthesis.
         */
        override fun toString(): String = buildString(45) {
                append("GeneratedJsonAdapter(").append("PreferenceBookListModel").append(')')
        }

        /**
         * This caches the reflective lookup so it runs only until the first call that needs
         * defaults stores it.
         */
        @Volatile
        private var constructorRef: Constructor<PreferenceBookListModel>? = null

        override
        fun fromJson(reader: JsonReader): PreferenceBookListModel {
                // Bit i stays set while the key at options index i is unread. Starting at -1 means
                // all bits are set, so every field counts as missing until it is read.
                var mask = -1
                var list: List<BookModel>? = null
                var freeList: List<FreeBookModel>? = null
                var acts: List<ActAllModel>? = null
                // Both Ints start at 0 only as placeholders. Values passed for absent keys are
                // overridden by defaults through the mask.
                var likeBookPage: Int? = 0
                var otherBookPage: Int? = likeBookPage
                var currentClass: List<Int>? = null

                reader.beginObject()

                while (reader.hasNext()) {
                        when (reader.selectName(this.options)) {
                                0 -> {
                                        list = this.listOfBookModelAdapter.fromJson(reader)
                                        if (list == null) {
                                                throw unexpectedNull("list", "book_list", reader)
                                        }
                                        // Bit 0 stands for book_list. For example, reading only
                                        // book_list leaves the mask at -1 and ~1, which is -2.
                                        mask = mask and (1.inv())
                                }

                                1 -> {
                                        freeList = this.listOfFreeBookModelAdapter.fromJson(reader)
                                        if (freeList == null) {
                                                throw unexpectedNull("freeList", "free_book",
                                                        reader)
                                        }
                                        mask = mask and (2.inv())
                                }

                                2 -> {
                                        acts = this.listOfActAllModelAdapter.fromJson(reader)
                                        if (acts == null) {
                                                throw unexpectedNull("acts", "activity", reader)
                                        }
                                        mask = mask and (4.inv())
                                }

                                3 -> {
                                        likeBookPage = this.intAdapter.fromJson(reader)
                                        if (likeBookPage == null) {
                                                throw unexpectedNull("likeBookPage",
                                                        "like_book_page", reader)
                                        }
                                        // Bit 3 is 8, so a mask of -1 becomes -9 when only
                                        // like_book_page has been read.
                                        mask = mask and (8.inv())
                                }

                                4 -> {
                                        otherBookPage = this.intAdapter.fromJson(reader)
                                        if (otherBookPage == null) {
                                                throw unexpectedNull("otherBookPage",
                                                        "other_book_page", reader)
                                        }
                                        mask = mask and (16.inv())
                                }

                                5 -> {
                                        currentClass = this.listOfIntAdapter.fromJson(reader)
                                        if (currentClass == null) {
                                                throw unexpectedNull("currentClass",
                                                        "current_class", reader)
                                        }
                                        mask = mask and (32.inv())
                                }

                                -1 -> {
                                        // Both the name and its whole value, including nested
                                        // arrays or objects, must be consumed to keep the reader
                                        // aligned.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }

                reader.endObject()

                // -64 equals -1 with bits 0 to 5 cleared, meaning all six keys were read. If only
                // book_list arrived, the mask would be -2 and control would take the else branch.
                if (mask == -64) {
                        // When the mask is -64, every list variable was assigned and checked
                        // non-null, so these casts only drop the nullable type.
                        @Suppress("UNCHECKED_CAST")
                        return PreferenceBookListModel(
                                        list = list as List<BookModel>,
                                        freeList = freeList as List<FreeBookModel>,
                                        acts = acts as List<ActAllModel>,
                                        likeBookPage = likeBookPage!!,
                                        otherBookPage = otherBookPage!!,
                                        currentClass = currentClass as List<Int>)
                } else {
                        // The synthetic constructor takes the six properties in declaration order,
                        // then an int mask and a DefaultConstructorMarker. The parameter types
                        // listed must match that order.
                        val localConstructor: Constructor<PreferenceBookListModel> =
                                this.constructorRef ?: PreferenceBookListModel::class.java.getDeclaredConstructor(List::class.java,
                                        List::class.java, List::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        List::class.java, Int::class.javaPrimitiveType,
                                        JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                        // The nulls and zeros passed for absent keys are ignored, because each set
                        // bit in the mask makes the constructor use that property's declared
                        // default.
                        return localConstructor.newInstance( 
                                        list, freeList, acts,
                                        likeBookPage, otherBookPage,
                                        currentClass, mask, null)
                }
        }

        override
        fun toJson(writer: JsonWriter, value_: PreferenceBookListModel?) {
                // Writing a null model is refused here. Nullable values need the adapter wrapped
                // with nullSafe().
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }

                // All six keys are written even when they hold defaults, so the output always
                // contains the full object.
                writer.beginObject()
                writer.name("book_list")
                this.listOfBookModelAdapter.toJson(writer, value_.list)

                writer.name("free_book")
                this.listOfFreeBookModelAdapter.toJson(writer, value_.freeList)

                writer.name("activity")
                this.listOfActAllModelAdapter.toJson(writer, value_.acts)

                writer.name("like_book_page")
                this.intAdapter.toJson(writer, value_.likeBookPage)

                writer.name("other_book_page")
                this.intAdapter.toJson(writer, value_.otherBookPage)

                writer.name("current_class")
                this.listOfIntAdapter.toJson(writer, value_.currentClass)

                writer.endObject()
        }
}
