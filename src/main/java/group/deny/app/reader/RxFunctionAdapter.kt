/*
 * Lets one Kotlin lambda be passed wherever the functions package expects a Function, Predicate or
 * Consumer. Each method switches on the constructor's type number, yet every branch calls the same
 * lambda with the argument unchanged, so results never depend on type.
 */
package group.deny.app.reader

import functions.Consumer
import functions.Function
import functions.Predicate

// The reader's steps name it FunctionAdapter.
typealias FunctionAdapter<T, R> = RxFunctionAdapter<T, R>

// Wraps a Kotlin function so it can serve as a consumer, mapping function or predicate.
class RxFunctionAdapter<T : Any, R : Any>(private val type: Int, private val function: (T) -> R) :
    Function<T, R>, Predicate<T>, Consumer<T> {

    override fun apply(t: T): R {
        // apply returns the lambda's result directly; for example, a lambda x -> x + 1 maps 2 to
        // 3.
        return when (type) {
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)
            8 -> function.invoke(t)
            9 -> function.invoke(t)
            10 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

    override fun accept(t: T) {
        // accept calls the lambda only for its effect and drops whatever it returns.
        when (type) {
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            8 -> function.invoke(t)
            12 -> function.invoke(t)
            14 -> function.invoke(t)
            15 -> function.invoke(t)
            16 -> function.invoke(t)
            17 -> function.invoke(t)
            18 -> function.invoke(t)
            19 -> function.invoke(t)
            20 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

    override fun test(t: T): Boolean {
        return when (type) {
            // The cast throws ClassCastException unless the lambda returns a Boolean, so
            // predicates must be built with R as Boolean.
            1 -> function.invoke(t) as Boolean
            2 -> function.invoke(t) as Boolean
            8 -> function.invoke(t) as Boolean
            9 -> function.invoke(t) as Boolean
            10 -> function.invoke(t) as Boolean
            else -> function.invoke(t) as Boolean
        }
    }
}
