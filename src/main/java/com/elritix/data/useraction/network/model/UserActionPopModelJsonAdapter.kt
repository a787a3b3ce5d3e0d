/*
 * Converts JSON objects with the keys "runtime" and "actions" into UserActionPopModel and back,
 * using one Moshi adapter for the boolean and one for the string-keyed map of action details.
 * fromJson records which keys appeared in a bit mask. When both appeared it calls the primary
 * constructor. Otherwise it looks up the Kotlin defaults constructor by reflection once, caches it
 * in constructorRef, and passes the mask so absent properties get their declared defaults. toJson
 * needs a non-null value.
 */
package com.elritix.data.useraction.network.model

import com.google.android.gms.internal.measurement.m0_2
import com.evbetor.app.util.AppPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.core.Helpers
import com.squareup.moshi.internal.Util as JsonAnnotations
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class UserActionPopModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserActionPopModel>() {
    /**
     * selectName returns the index in this list, 0 for "runtime" and 1 for "actions", or -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("runtime", "actions")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "runtime"
    )

    private val mutableMapOfStringUserActionPopActionDetailModelAdapter: JsonAdapter<MutableMap<String,
            UserActionPopActionDetailModel>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            UserActionPopActionDetailModel::class.java
        ), emptySet(), "actions"
    )

    /**
     * Set on the first read that lacks a key, so the reflective lookup runs once; volatile lets
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<UserActionPopModel>? = null

    override fun fromJson(reader: JsonReader): UserActionPopModel {
        var runtime: Boolean? = false
        var actions: MutableMap<String, UserActionPopActionDetailModel>? = null
        // Each property read from the JSON clears its bit; -4 means both were present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { runtime = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here instead of falling back to the
                    // default.
                    if (runtime == null) {
                        throw JsonAnnotations.unexpectedNull(
                            "runtime", "runtime",
                            reader
                        )
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    actions = mutableMapOfStringUserActionPopActionDetailModelAdapter.fromJson(reader)
                    if (actions == null) {
                        throw JsonAnnotations.unexpectedNull(
                            "actions", "actions",
                            reader
                        )
                    }
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The non-null casts below hold only when both keys were seen; input with only "runtime"
        // leaves mask0 at -3 and takes the reflective branch.
        return if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            val actionsNonNull =
                actions as MutableMap<String, UserActionPopActionDetailModel>
            UserActionPopModel(
                runtime = runtime as Boolean,
                actions = AppPreferences.asMutableMap(actionsNonNull)
            )
        } else {
            val localConstructor: Constructor<UserActionPopModel> =
                this.constructorRef ?:
                UserActionPopModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Map::class.java, Integer.TYPE,
                    JsonAnnotations.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Bits still set in mask0 tell the defaults constructor which parameters to replace
            // with their defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(runtime, actions, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserActionPopModel?) {
        // Null values throw here; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("runtime")
        Helpers.writeBooleanProperty(value.runtime, booleanAdapter, writer, "actions")
        mutableMapOfStringUserActionPopActionDetailModelAdapter.toJson(
            writer,
            value.actions
        )
        writer.endObject()
    }

    override fun toString(): String {
        return m0_2.g(40, "GeneratedJsonAdapter(UserActionPopModel)", "toString(...)")
    }
}
