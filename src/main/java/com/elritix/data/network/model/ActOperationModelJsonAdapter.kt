/*
 * Converts ActOperationModel to and from JSON by passing every read and write to one reflection
 * adapter built at construction, so the model's @Json names and constructor defaults alone decide
 * the mapping.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes ActOperationModel through the Kotlin reflection adapter over the given Moshi. */
class ActOperationModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActOperationModel>() {
    /**
     * Built once per instance from a copy of the given Moshi, which leaves the caller's Moshi
     * unchanged.
     */
    private val delegate: JsonAdapter<ActOperationModel> =
        moshi.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(ActOperationModel::class.java)

    override fun fromJson(reader: JsonReader): ActOperationModel? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: ActOperationModel?) = delegate.toJson(writer, value)

    override fun toString() = "JsonAdapter(ActOperationModel)"
}
