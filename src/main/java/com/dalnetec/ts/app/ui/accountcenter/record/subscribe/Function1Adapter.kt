/*
 * Adapts one Kotlin Function1 to both RxJava's Function and Consumer, so a single object can serve
 * as a mapping step or as a subscriber callback.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import androidx.work.impl.f0_2
import io.reactivex.SingleSource
import kotlin.jvm.functions.Function1

/** Wraps a Kotlin function as an Rx function or consumer; [type] selects the behaviour. */
class Function1Adapter(val type: Int, val function: Function1<Any?, Any?>) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {
    override fun apply(t: Any?): Any? {
        // Type 0 delegates to BatchSubscribeLogViewModelAttachDisposable1. Any other type casts
        // the result to SingleSource, which throws if the result is not one.
        return  when(type) {
            0 -> BatchSubscribeLogViewModelAttachDisposable1.apply(function, t)

            else -> f0_2.o(function, "\$tmp0", t, "p0", t) as SingleSource
        }
    }

    override fun accept(t: Any?) {
        // Every type just invokes the function with the value and drops its result.
        when(type) {
            0 -> {
                function.invoke(t)
            }

            1 -> {
                function.invoke(t)
            }

            2 -> {
                function.invoke(t)
            }

            else -> {
                function.invoke(t)
            }
        }
    }
}
