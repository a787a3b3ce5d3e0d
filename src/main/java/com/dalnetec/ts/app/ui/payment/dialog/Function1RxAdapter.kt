/*
 * Adapts a Kotlin Function1 to both Consumer and Function: accept calls it and drops the result,
 * while apply returns that result.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import functions.Consumer
import functions.Function

class Function1RxAdapter<T, R>(
    val kind: Int,
    val function: Function1<T, R>
) : Consumer<T>,
    Function<T, R> {

    // Every kind forwards to the wrapped function.
    override fun accept(t: T) {
        function.invoke(t)
    }

    override fun apply(t: T): R {
        return function.invoke(t)
    }
}
