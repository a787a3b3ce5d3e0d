package com.bumptech.glide.load.engine.bitmap_recycle

import java.util.ArrayDeque
import java.util.Queue

/** A pool of reusable bitmap keys (at most 20 kept); u() makes a new key when the pool is empty. */
open class c_2(@JvmField val kind: Int) {
    @JvmField
    val a_3: Queue<k_2> = ArrayDeque(MAX_SIZE)

    open fun u(): k_2 = b_2(this)

    fun offer(key: k_2) {
        if (a_3.size < MAX_SIZE) a_3.offer(key)
    }

    companion object {
        private const val MAX_SIZE = 20
    }
}
