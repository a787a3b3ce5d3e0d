/*
 * Wraps a reflection-based Moshi adapter for PersonalizedBookModel, built once per wrapper, and
 * forwards reading and writing to it unchanged.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes PersonalizedBookModel through the Kotlin reflection adapter over the given Moshi. */
class PersonalizedBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalizedBookModel>() {
    /**
     * The copied Moshi gains KotlinJsonAdapterFactory, so a missing "items" key reads as the
     * constructor default, an empty list.
     */
    private val delegate: JsonAdapter<PersonalizedBookModel> =
        moshi.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(PersonalizedBookModel::class.java)

    override fun fromJson(reader: JsonReader): PersonalizedBookModel? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: PersonalizedBookModel?) = delegate.toJson(writer, value)

    override fun toString() = "JsonAdapter(PersonalizedBookModel)"
}
