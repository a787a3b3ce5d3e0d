package com.google.android.gms.common.api

import java.util.Collections
import java.util.WeakHashMap

/** The API clients made so far (a is guarded by itself). */
object h_2 {
    @JvmField
    val a: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
}
