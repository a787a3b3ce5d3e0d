/*
 * Converts DiscountInfoModel to and from JSON by passing each call to one reflection-based
 * adapter, built once when this adapter is constructed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes DiscountInfoModel through the Kotlin reflection adapter over the given Moshi. */
class DiscountInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountInfoModel>() {
    private val delegate: JsonAdapter<DiscountInfoModel> =
        moshi.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(DiscountInfoModel::class.java)

    override fun fromJson(reader: JsonReader): DiscountInfoModel? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: DiscountInfoModel?) = delegate.toJson(writer, value)

    override fun toString() = "JsonAdapter(DiscountInfoModel)"
}
