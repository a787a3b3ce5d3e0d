package androidx.core.view

/** The settings of one event cache: b tells whether it is enabled. */
class b0_2(@JvmField var b: Boolean = false)
