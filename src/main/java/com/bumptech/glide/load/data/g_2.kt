package com.bumptech.glide.load.data

/** Rewinds a data source so it can be read again from the start: c() rewinds and returns it, b() releases it. */
interface g_2 {
    fun c(): Any?

    fun b()
}
