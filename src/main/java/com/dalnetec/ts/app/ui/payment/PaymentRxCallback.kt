package com.dalnetec.ts.app.ui.payment

import functions.Consumer
import functions.Consumer2

/**
 * Adapts one function to both callback interfaces. accept drops the result and apply returns it.
 */
class PaymentRxCallback(
    val type: Int,
    val function: (Any) -> Any,
) : Consumer<Any>, Consumer2<Any, Any> {

    // Every variant forwards the value to the wrapped function.
    override fun accept(value: Any) {
        function.invoke(value)
    }

    override fun apply(value: Any): Any = function.invoke(value)
}
