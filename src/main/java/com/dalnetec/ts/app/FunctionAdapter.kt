/*
 * Lets a single Kotlin lambda be passed wherever RxJava expects a Consumer, a Function or a
 * Predicate. The three interface methods differ only in what they do with the lambda's result.
 * apply returns it unchanged, accept discards it, and test casts it to Boolean.
 */
package com.dalnetec.ts.app

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Wraps one function as Consumer, Function and Predicate at once. _kind never changes behaviour: every branch of
 * every method calls function with the same argument.
 */
class  FunctionAdapter(
        private val _kind: Int,
        val function: (Any?) -> Any?
): Consumer<Any?>,
        Function<Any?, Any?>,
        Predicate<Any?> {
    /**
     * Rx passes a non-null value here; whatever function returns, null included, is handed back as
     * the mapped value.
     */
    override fun apply(p0: Any): Any? {
        when(_kind) {
            0 -> return function(p0)
            1 -> return function(p0)
            2 -> return function(p0)
            3 -> return function(p0)
            5 -> return function(p0)
            9 -> return function(p0)
            10 -> return function(p0)
            11 -> return function(p0)
            12 -> return function(p0)
            13 -> return function(p0)
            14 -> return function(p0)
            17 -> return function(p0)
            18 -> return function(p0)
            19 -> return function(p0)
            20 -> return function(p0)
            22 -> return function(p0)
            23 -> return function(p0)
            25 -> return function(p0)
            26 -> return function(p0)
            27 -> return function(p0)
            28 -> return function(p0)
            else -> return function(p0)
        }
    }
    /**
     * Unlike apply and test, this takes a nullable value, and the lambda's return value is
     * dropped.
     */
    override fun accept(p0: Any?) {
        when(_kind) {
            0 -> function(p0)
            1 -> function(p0)
            2 -> function(p0)
            3 -> function(p0)
            4 -> function(p0)
            5 -> function(p0)
            6 -> function(p0)
            7 -> function(p0)
            8 -> function(p0)
            9 -> function(p0)
            10 -> function(p0)
            11 -> function(p0)
            12 -> function(p0)
            13 -> function(p0)
            14 -> function(p0)
            15 -> function(p0)
            16 -> function(p0)
            17 -> function(p0)
            18 -> function(p0)
            19 -> function(p0)
            20 -> function(p0)
            21 -> function(p0)
            22 -> function(p0)
            23 -> function(p0)
            24 -> function(p0)
            25 -> function(p0)
            26 -> function(p0)
            27 -> function(p0)
            28 -> function(p0)
            else -> function(p0)
        }
    }
    /**
     * Fails with an exception if function returns anything other than a non-null Boolean; for
     * example, a result of "yes" throws ClassCastException.
     */
    override fun test(p0: Any): Boolean {
        when(_kind) {
            4 -> return function(p0) as Boolean
            6 -> return function(p0) as Boolean
            7 -> return function(p0) as Boolean
            8 -> return function(p0) as Boolean
            15 -> return function(p0) as Boolean
            16 -> return function(p0) as Boolean
            21 -> return function(p0) as Boolean
            else -> return function(p0) as Boolean
        }
    }
}
