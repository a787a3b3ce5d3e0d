/*
 * Forwards RankingTabListModel reading and writing to a Kotlin reflection adapter that is built
 * once, when this wrapper is constructed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes RankingTabListModel through the Kotlin reflection adapter over the given Moshi. */
class RankingTabListModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingTabListModel>() {
    private val delegate: JsonAdapter<RankingTabListModel> =
        moshi.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(RankingTabListModel::class.java)

    override fun fromJson(reader: JsonReader): RankingTabListModel? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: RankingTabListModel?) = delegate.toJson(writer, value)

    override fun toString() = "JsonAdapter(RankingTabListModel)"
}
