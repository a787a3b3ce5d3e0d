package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes PaymentChannelsModel through the Kotlin reflection adapter over the given Moshi. */
class PaymentChannelsModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentChannelsModel>() {
    private val delegate: JsonAdapter<PaymentChannelsModel> =
        moshi.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(PaymentChannelsModel::class.java)

    override fun fromJson(reader: JsonReader): PaymentChannelsModel? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: PaymentChannelsModel?) = delegate.toJson(writer, value)

    /** Reads a model from JSON text. */
    fun b(json: String): PaymentChannelsModel? = fromJson(json)

    override fun toString() = "JsonAdapter(PaymentChannelsModel)"
}
