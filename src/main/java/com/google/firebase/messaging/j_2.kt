package com.google.firebase.messaging

/** The message service's task continuations; c is the shared one. */
object j_2 {
    @JvmField
    val c: j_2 = this
}
