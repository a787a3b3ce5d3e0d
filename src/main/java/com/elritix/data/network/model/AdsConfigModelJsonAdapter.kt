/*
 * Maps AdsConfigModel to and from JSON by delegating both directions to a reflection adapter
 * created once in the constructor; keys missing from the input fall back to the constructor's
 * default values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes AdsConfigModel through the Kotlin reflection adapter over the given Moshi. */
class AdsConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsConfigModel>() {
    /**
     * Adding KotlinJsonAdapterFactory lets the copied Moshi read a class that has no generated
     * adapter.
     */
    private val delegate: JsonAdapter<AdsConfigModel> =
        moshi.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(AdsConfigModel::class.java)

    override fun fromJson(reader: JsonReader): AdsConfigModel? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: AdsConfigModel?) = delegate.toJson(writer, value)

    override fun toString() = "JsonAdapter(AdsConfigModel)"
}
