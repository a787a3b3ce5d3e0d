/*
 * Reads and writes BindAccountModel via a reflection adapter built once from the supplied Moshi;
 * the accounts list and its BindAccountItemModel entries are resolved through that same built
 * Moshi.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes BindAccountModel through the Kotlin reflection adapter over the given Moshi. */
class BindAccountModelJsonAdapter(moshi: Moshi) : JsonAdapter<BindAccountModel>() {
    private val delegate: JsonAdapter<BindAccountModel> =
        moshi.newBuilder().add(KotlinJsonAdapterFactory()).build().adapter(BindAccountModel::class.java)

    override fun fromJson(reader: JsonReader): BindAccountModel? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: BindAccountModel?) = delegate.toJson(writer, value)

    /**
     * Gives the adapter a readable name when it is printed.
     */
    override fun toString() = "JsonAdapter(BindAccountModel)"
}
