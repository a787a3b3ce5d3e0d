package com.dalnetec.ts.app.ui.bookstore.storemore

import kg.b0_2

// Wraps a Kotlin function as an Rx callback; [kind] selects the behaviour.
@Suppress("UNCHECKED_CAST")
class StoreMoreConsumer(val kind : Int, val function : Function1<*, *>) : og.h_2, og.g_2 {
    /**
     * The cast is unchecked, so an argument of the wrong type fails inside the function call.
     */
    override fun accept(p0: Any?) {
        when(kind) {
            0 ->  with(StoreMoreFragment) { (function as Function1<Any?, *>)(p0) }
            else ->  (function as Function1<Any?, *>)(p0)
        }
    }

    override fun apply(p0: Any?): Any {
        return when (kind) {
            0 -> with(ObserverBookStoreMoreDisposable1) { applyMapping(function, p0) }
            else ->  (function as Function1<Any?, *>)(p0) as b0_2<*>
        }
    }
}
