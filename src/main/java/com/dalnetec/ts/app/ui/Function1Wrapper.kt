package com.dalnetec.ts.app.ui

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * One function serves both Consumer and Function, and apply calls it the same way for every kind.
 */
class Function1Wrapper(
    val kind: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any?> {

    override fun accept(t: Any?) {
        // Only kinds 0 and 1 route through RestoreBillViewModelDisposable2.
        when (kind) {
            0 -> RestoreBillViewModelDisposable2.acceptFirst(function, t)
            1 -> RestoreBillViewModelDisposable2.acceptSecond(function, t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            else -> function(t)
        }
    }

    override fun apply(t: Any?): Any? {
        return when (kind) {
            0 -> function(t)
            1 -> function(t)
            else -> function(t)
        }
    }
}
