package com.dalnetec.ts.app.ui.bookdetail

import og.g_2 as Consumer
import og.h_2 as Consumer2
import og.i_2 as Predicate

// Adapts a Kotlin function to the og consumer, mapping and predicate interfaces.
class Function1Adapter(
    val kind: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?>, Consumer2<Any, Any?>, Predicate<Any> {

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
