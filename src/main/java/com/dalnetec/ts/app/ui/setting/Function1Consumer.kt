/*
 * Adapts a Kotlin function to an RxJava Consumer; both type branches pass the value straight to
 * the function.
 */
package com.dalnetec.ts.app.ui.setting

import io.reactivex.functions.Consumer

class Function1Consumer(private val type: Int, private val function: (Any?) -> Unit) :
        Consumer<Any?> {

    override fun accept(it: Any?) {
        when (type) {
            0 -> {
                function(it)
            }
            else -> {
                function(it)
            }
        }
    }
}
