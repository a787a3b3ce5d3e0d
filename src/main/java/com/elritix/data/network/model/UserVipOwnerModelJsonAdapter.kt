/*
 * Converts UserVipOwnerModel to and from JSON by forwarding each read and write to one Kotlin
 * reflection adapter, created once per instance.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes UserVipOwnerModel through the Kotlin reflection adapter over the given Moshi. */
class UserVipOwnerModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserVipOwnerModel>() {
    /**
     * The factory goes into a derived Moshi, so the caller's stays unchanged; absent JSON keys
     * take the constructor defaults.
     */
    private val delegate: JsonAdapter<UserVipOwnerModel> =
        moshi.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(UserVipOwnerModel::class.java)

    override fun fromJson(reader: JsonReader): UserVipOwnerModel? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: UserVipOwnerModel?) = delegate.toJson(writer, value)

    override fun toString() = "JsonAdapter(UserVipOwnerModel)"
}
