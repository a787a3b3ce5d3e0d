package com.squareup.moshi

import java.lang.reflect.Type

/**
 * Moshi's factory that gives one adapter for one type (when no qualifier annotation is asked for),
 * as Moshi.Builder.add(type, adapter) makes it. Moshi.newAdapterFactory is package-private, so
 * callers outside Moshi's package reach it through here.
 */
fun newAdapterFactory(type: Type?, adapter: JsonAdapter<*>): JsonAdapter.Factory =
    Moshi.newAdapterFactory(type, adapter)
