package com.dalnetec.ts.app.ui.reader.endpage

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Adapts one lambda to both RxJava Consumer and Function. accept discards the lambda's result,
 * while apply returns it.
 */
class SwitchConsumer(
        val BRANCH: Int,
        val function: (Any?) -> Any) : Consumer<Any?>, Function<Any?, Any> {

    override fun accept(t: Any?) {
        function.invoke(t)
    }

    override fun apply(t: Any): Any {
        return function.invoke(t)
    }
}
