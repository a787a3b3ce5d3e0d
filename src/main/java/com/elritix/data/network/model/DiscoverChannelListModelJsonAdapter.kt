/*
 * Converts DiscoverChannelListModel to and from JSON by passing each call to one reflection-based
 * adapter, built once when this adapter is constructed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes DiscoverChannelListModel through the Kotlin reflection adapter over the given Moshi. */
class DiscoverChannelListModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverChannelListModel>() {
    /**
     * Built from a copy of the given Moshi with the Kotlin reflection factory added, so a missing
     * "channels" key leaves the constructor's empty-list default.
     */
    private val delegate: JsonAdapter<DiscoverChannelListModel> =
        moshi.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(DiscoverChannelListModel::class.java)

    override fun fromJson(reader: JsonReader): DiscoverChannelListModel? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: DiscoverChannelListModel?) = delegate.toJson(writer, value)

    override fun toString() = "JsonAdapter(DiscoverChannelListModel)"
}
