package com.dalnetec.ts.app.ui.account.email.changeemail

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * One function handed to RxJava as a Function, or as a Predicate when it answers a Boolean. The tag
 * names the call site and changes nothing.
 */
class FunctionAdapter<T, R>(private val tag: Int, private val function: (T) -> R) : Function<T, R>, Predicate<T> {
    override fun apply(value: T & Any): R = function(value)

    override fun test(value: T & Any): Boolean = function(value) as Boolean
}
