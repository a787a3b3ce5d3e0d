package com.google.android.gms.measurement.internal

import android.util.LruCache

/** A least-recently-used cache of at most maxSize entries. */
open class u_2(maxSize: Int) : LruCache<Any, Any>(maxSize)
