/*
 * Gives VIPInfoModel its JSON adapter by passing fromJson and toJson straight to a
 * reflection-based Kotlin adapter built at construction.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes VIPInfoModel through the Kotlin reflection adapter over the given Moshi. */
class VIPInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<VIPInfoModel>() {
    /**
     * Built on a copy of the given Moshi plus the reflection factory; fields missing from the
     * input keep their declared defaults.
     */
    private val delegate: JsonAdapter<VIPInfoModel> =
        moshi.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(VIPInfoModel::class.java)

    override fun fromJson(reader: JsonReader): VIPInfoModel? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: VIPInfoModel?) = delegate.toJson(writer, value)

    override fun toString() = "JsonAdapter(VIPInfoModel)"
}
