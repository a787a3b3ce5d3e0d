package com.linecorp.linesdk.openchat.ui

/** The open chat form's checks; o is the shared one. */
object k_2 {
    @JvmField
    val o: k_2 = this
}
