package com.dalnetec.ts.app.ui.bookdetail

/**
 * type is stored but never read, and the handler's return value is discarded.
 */
class FunctionConsumer(val type: Int, val handler: (Any?) -> Any?) : og.g_2<Any?> {
    // Every type forwards the value to the handler.
    override fun accept(t: Any?) {
        handler.invoke(t)
    }
}
