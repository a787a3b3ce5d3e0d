/*
 * Adapts one Kotlin function to both RxJava Consumer and Function, so the same object can serve as
 * a subscribe callback or a mapper. For apply, kind 0 goes through applyMapping on
 * ObserverBookStoreMoreDisposable1.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore

import io.reactivex.SingleSource

// Wraps a Kotlin function as an Rx callback; [kind] selects the behaviour.
@Suppress("UNCHECKED_CAST")
class StoreMoreConsumer(val kind : Int, val function : Function1<*, *>) : io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    override fun accept(p0: Any?) {
        when(kind) {
            0 ->  with(StoreMoreFragment) { (function as Function1<Any?, *>)(p0) }
            else ->  (function as Function1<Any?, *>)(p0)
        }
    }

    /**
     * For any kind but 0, the function must return a SingleSource, or the cast throws
     * ClassCastException.
     */
    override fun apply(p0: Any?): Any {
        return when (kind) {
            0 -> with(ObserverBookStoreMoreDisposable1) { applyMapping(function, p0) }
            else ->  (function as Function1<Any?, *>)(p0) as SingleSource<*>
        }
    }
}
