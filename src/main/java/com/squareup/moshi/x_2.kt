package com.squareup.moshi

import java.lang.reflect.Type

/** A factory that gives one adapter for one type (when no qualifier annotation is asked for). */
class x_2(private val type: Type?, private val adapter: JsonAdapter<*>) : JsonAdapter.Factory {
    override fun create(requested: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (annotations.isEmpty() && Types.equals(type, requested)) adapter else null
}
