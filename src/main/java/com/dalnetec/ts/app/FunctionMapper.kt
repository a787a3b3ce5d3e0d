package com.dalnetec.ts.app

/**
 * An RxJava Function that hands each value to handler and returns its result. type only tells
 * the call sites apart.
 */
class FunctionMapper<T : Any, R : Any>(val type: Int, val handler: (T) -> R) : io.reactivex.functions.Function<T, R> {
    override fun apply(t: T): R = handler.invoke(t)
}
