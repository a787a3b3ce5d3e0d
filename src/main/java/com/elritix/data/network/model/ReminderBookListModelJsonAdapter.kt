/*
 * Serves ReminderBookListModel through a reflection adapter taken from a copy of the supplied
 * Moshi with KotlinJsonAdapterFactory added, and passes each call straight through.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes ReminderBookListModel through the Kotlin reflection adapter over the given Moshi. */
class ReminderBookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReminderBookListModel>() {
    private val delegate: JsonAdapter<ReminderBookListModel> =
        moshi.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(ReminderBookListModel::class.java)

    override fun fromJson(reader: JsonReader): ReminderBookListModel? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: ReminderBookListModel?) = delegate.toJson(writer, value)

    override fun toString() = "JsonAdapter(ReminderBookListModel)"
}
