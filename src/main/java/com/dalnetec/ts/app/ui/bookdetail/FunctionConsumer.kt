package com.dalnetec.ts.app.ui.bookdetail

/**
 * type is stored but never read, and the handler's return value is discarded.
 */
class FunctionConsumer<T>(val type: Int, val handler: (T) -> Any?) : io.reactivex.functions.Consumer<T> {
    // Every type forwards the value to the handler.
    override fun accept(t: T) {
        handler.invoke(t)
    }
}
