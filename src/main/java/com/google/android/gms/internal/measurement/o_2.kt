package com.google.android.gms.internal.measurement

import com.google.firebase.messaging.r_2

/** An event rule: called with its scope and arguments, returns its result. */
interface o_2 {
    fun b(scope: r_2, args: List<Any?>): Any?
}
