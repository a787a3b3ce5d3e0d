/*
 * Delegates RecommendModel JSON reading and writing to a reflection adapter resolved once from a
 * copy of the given Moshi.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes RecommendModel through the Kotlin reflection adapter over the given Moshi. */
class RecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendModel>() {
    private val delegate: JsonAdapter<RecommendModel> =
        moshi.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(RecommendModel::class.java)

    /**
     * Absent keys keep constructor defaults, so {"id": 3} reads as id 3 with an empty name and
     * data list, type 0 and limitTime 0.
     */
    override fun fromJson(reader: JsonReader): RecommendModel? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: RecommendModel?) = delegate.toJson(writer, value)

    override fun toString() = "JsonAdapter(RecommendModel)"
}
