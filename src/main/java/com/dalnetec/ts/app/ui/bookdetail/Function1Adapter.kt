package com.dalnetec.ts.app.ui.bookdetail

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Adapts a Kotlin function to RxJava's consumer, mapping and predicate interfaces.
class Function1Adapter(
    val kind: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?>, Function<Any, Any?>, Predicate<Any> {

    override fun accept(t: Any?) {
        function(t)
    }

    override fun apply(t1: Any): Any? {
        return function(t1)
    }

    /**
     * Throws unless the wrapped function returns a non-null Boolean.
     */
    override fun test(t: Any): Boolean {
        return function(t) as Boolean
    }
}
