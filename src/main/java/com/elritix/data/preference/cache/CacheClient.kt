/*
 * Holds a serializer built from a JsonAdapterRegistry on first access and reused afterwards; the
 * context goes to ContextBase.
 */
package com.elritix.data.preference.cache

import android.content.Context
import base.ContextBase
import com.squareup.moshi.Moshi
import app.json.JsonAdapterRegistry

internal class CacheClient(context: Context) : ContextBase(context) {

    val serializer by lazy { JsonAdapterRegistry().build() }
}
