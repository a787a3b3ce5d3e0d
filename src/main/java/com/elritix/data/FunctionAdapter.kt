package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * A lambda handed to the Rx operators as a Function (its result goes on) or as a Consumer (its
 * result is dropped); tag only tells the call sites apart.
 */
class FunctionAdapter<T : Any, R : Any>(val tag: Int, private val function: (T) -> R) : Function<T, R>, Consumer<T> {
    override fun apply(value: T): R = function(value)

    override fun accept(value: T) {
        function(value)
    }
}

/** FunctionAdapter under the name the user repository gives its mappings to the screens' models. */
typealias UserFunctionAdapter<T, R> = FunctionAdapter<T, R>
