/*
 * Adapts one Kotlin function to both the RxJava Consumer and Function interfaces, so the same
 * lambda can go wherever either is expected. accept calls the function and drops its result. apply
 * returns the result, cast according to kind.
 */
package com.dalnetec.ts.app.ui.accountcenter

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import resource.ComponentResource

class ConsumerFunctionAdapter(val kind: Int, val function: Function1<Any?, Any?>) : Consumer<Any?>, Function<Any, Any?> {
    override fun accept(value: Any?) {
        // Every branch, else included, makes the same call, so kind has no effect on accept.
        when( kind) {
            0 -> function(value)
            1 -> function(value)
            2 -> function(value)
            3 -> function(value)
            4 -> function(value)
            5 -> function(value)
            6 -> function(value)
            7 -> function(value)
            8 -> function(value)
            9 -> function(value)
            10 -> function(value)
            11 -> function(value)
            12 -> function(value)
            13 -> function(value)
            14 -> function(value)
            15 -> function(value)
            16 -> function(value)
            17 -> function(value)
            18 -> function(value)
            19 -> function(value)
            20 -> function(value)
            21 -> function(value)
            22 -> function(value)
            23 -> function(value)
            24 -> function(value)
            25 -> function(value)
            26 -> function(value)
            27 -> function(value)
            28 -> function(value)
            29 -> function(value)
            else -> function(value)
        }
    }

    override fun apply(value: Any): Any? {
        // Kind 1 casts to ComponentResource, while kind 0 and every other kind cast to String. A
        // non-null result of another type throws ClassCastException; null passes every cast.
        return when( kind) {
            0 -> function(value) as String?
            1 -> function(value) as ComponentResource<*>?
            else -> function(value) as String?
        }
    }
}
