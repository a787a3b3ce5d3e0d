/*
 * Lets one Kotlin lambda of type (Any?) -> Any? act as both an Rx Function and an Rx Consumer.
 * accept passes the value to the lambda and drops its result, as Consumer requires, while apply
 * hands the lambda and the value to f0_2.o and returns whatever that call returns. Both methods
 * branch on index, but every branch, else included, makes the same call, so index does not change
 * the outcome of either method.
 */
package com.elritix.data

import androidx.work.impl.f0_2
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin lambda to the Rx [Function] and [Consumer] callbacks; [index] identifies the wrapped lambda.
 */
class LambdaAdapter(
    val index: Int,
    val function: (Any?) -> Any?
) : Function<Any, Any>, Consumer<Any?> {

    /**
     * Consumer.accept returns nothing, so the lambda's return value is discarded, and a null value
     * is passed on unchanged.
     */
    override fun accept(value: Any?) {
        // Indexes 0 to 26 are listed; any other value, negative ones included, reaches else and
        // makes the same call.
        when (index) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            6 -> function.invoke(value)
            7 -> function.invoke(value)
            8 -> function.invoke(value)
            9 -> function.invoke(value)
            10 -> function.invoke(value)
            11 -> function.invoke(value)
            12 -> function.invoke(value)
            13 -> function.invoke(value)
            14 -> function.invoke(value)
            15 -> function.invoke(value)
            16 -> function.invoke(value)
            17 -> function.invoke(value)
            18 -> function.invoke(value)
            19 -> function.invoke(value)
            20 -> function.invoke(value)
            21 -> function.invoke(value)
            22 -> function.invoke(value)
            23 -> function.invoke(value)
            24 -> function.invoke(value)
            25 -> function.invoke(value)
            26 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Here value is non-null, as Function<Any, Any> declares, and each branch passes the same
     * string arguments to f0_2.o.
     */
    override fun apply(value: Any): Any {
        // This list runs to 28 before else, two more than in accept, with the same call in every
        // branch.
        return when (index) {
            0 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            1 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            2 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            3 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            4 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            5 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            6 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            7 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            8 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            9 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            10 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            11 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            12 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            13 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            14 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            15 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            16 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            17 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            18 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            19 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            20 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            21 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            22 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            23 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            24 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            25 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            26 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            27 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            28 -> f0_2.o(function, "\$tmp0", value, "p0", value)
            else -> f0_2.o(function, "\$tmp0", value, "p0", value)
        }
    }
}
