package com.bumptech.glide.load.engine.bitmap_recycle

/** A key that goes back to its pool once used; a() offers it back. */
interface k_2 {
    fun a()
}
