/*
 * Adapts a Kotlin function to the Consumer interface, keeping an integer flag alongside it.
 */
package com.dalnetec.ts.app.ui.exclusive

import functions.Consumer

/**
 * Because flag is public, callers can read which tag a consumer was built with.
 */
class TaggedConsumer<T>(val flag: Int, val action: (T) -> Unit) : Consumer<T> {
    // Every tag forwards the value to the wrapped function.
    override fun accept(t: T) {
        // Flags 0 through 28 and every other value, including negatives, take the same path, so
        // the flag never changes which action runs.
        when (flag) {
            0 -> action(t)
            1 -> action(t)
            2 -> action(t)
            3 -> action(t)
            4 -> action(t)
            5 -> action(t)
            6 -> action(t)
            7 -> action(t)
            8 -> action(t)
            9 -> action(t)
            10 -> action(t)
            11 -> action(t)
            12 -> action(t)
            13 -> action(t)
            14 -> action(t)
            15 -> action(t)
            16 -> action(t)
            17 -> action(t)
            18 -> action(t)
            19 -> action(t)
            20 -> action(t)
            21 -> action(t)
            22 -> action(t)
            23 -> action(t)
            24 -> action(t)
            25 -> action(t)
            26 -> action(t)
            27 -> action(t)
            28 -> action(t)
            else -> action(t)
        }
    }
}
