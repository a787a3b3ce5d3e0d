package com.google.android.gms.internal.ads

/** An overlay event: its code (a) and the session key it carries (b). */
class gs0(@JvmField val a: Int, @JvmField val b: String?)
