package com.bumptech.glide.load.engine.bitmap_recycle

import android.graphics.Bitmap
import text.StringBuilders

/** The key of a pooled bitmap: its width (b), height (c) and config (d). */
class b_2(private val pool: c_2) : k_2 {
    @JvmField
    var b = 0

    @JvmField
    var c = 0

    @JvmField
    var d: Bitmap.Config? = null

    override fun a() {
        pool.offer(this)
    }

    override fun equals(other: Any?): Boolean =
        other is b_2 && b == other.b && c == other.c && d == other.d

    override fun hashCode(): Int = (b * 31 + c) * 31 + (d?.hashCode() ?: 0)

    override fun toString(): String = StringBuilders.start("[", b, "x", c, "], ").append(d).toString()
}
