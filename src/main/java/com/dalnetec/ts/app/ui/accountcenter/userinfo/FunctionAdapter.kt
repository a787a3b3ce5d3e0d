/*
 * Lets one Kotlin function serve as an RxJava Consumer, Predicate or Function to Completable.
 * apply and test cast the function's result, so a function returning the wrong type throws
 * ClassCastException, and accept discards whatever it returns.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo

import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class FunctionAdapter<T>(private val function: (T) -> Any?) :
    Predicate<T>, Function<T, Completable>, Consumer<T> {
    override fun accept(value: T) {
        function.invoke(value)
    }

    override fun apply(value: T): Completable = function.invoke(value) as Completable

    override fun test(value: T): Boolean {
        UserInfoFragment.defaultPosition
        return function.invoke(value) as Boolean
    }
}
